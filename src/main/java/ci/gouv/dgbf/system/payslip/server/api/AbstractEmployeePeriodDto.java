/*
 * Base for JSON payloads tied to one employee and one pay period, where both travel only as
 * display strings. Each constant pairs a Java field name with the French JSON key it is bound to,
 * so subclasses inherit the same wire names.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractEmployeePeriodDto extends AbstractIdentifiableCodableAuditableDto {

	@JsonbProperty(JSON_EMPLOYEE_AS_STRING) protected String employeeAsString;
	@JsonbProperty(JSON_PERIOD_AS_STRING) protected String periodAsString;
	
	public static final String FIELD_EMPLOYEE_AS_STRING = "employeeAsString";
	public static final String FIELD_PERIOD_AS_STRING = "periodAsString";
		
	/**
	 * The identifier, year, month, registration-number and email keys are bound to no field in
	 * this class; they are only names that subclasses can use.
	 */
	public static final String JSON_PERIOD_IDENTIFIER = "idPeriode";
	public static final String JSON_PERIOD_AS_STRING = "periode";
	public static final String JSON_YEAR = "annee";
	public static final String JSON_MONTH = "mois";
	
	public static final String JSON_EMPLOYEE_IDENTIFIER = "idEmploye";
	public static final String JSON_EMPLOYEE_AS_STRING = "employe";
	public static final String JSON_REGISTRATION_NUMBER = "matricule";
	public static final String JSON_EMAIL_ADDRESS = "adresseEmail";
}
