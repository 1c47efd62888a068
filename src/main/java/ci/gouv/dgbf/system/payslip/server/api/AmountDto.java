/*
 * One amount for an employee and period, as returned in the array from AmountService. The numeric
 * value is an Integer, carried alongside display text for both the amount type and the value.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class AmountDto extends AbstractEmployeePeriodDto {

	@JsonbProperty(JSON_TYPE_AS_STRING) private String typeAsString;
	@JsonbProperty(JSON_VALUE) private Integer value;
	@JsonbProperty(JSON_VALUE_AS_STRING) private String valueAsString;
	
	public static final String FIELD_TYPE_AS_STRING = "typeAsString";
	public static final String FIELD_VALUE = "value";
	public static final String FIELD_VALUE_AS_STRING = "valueAsString";
	
	public static final String JSON_TYPE_AS_STRING = "typeChaine";
	public static final String JSON_VALUE = "valeur";
	public static final String JSON_VALUE_AS_STRING = "valeurChaine";
}
