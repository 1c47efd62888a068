/*
 * Declares the JAX-RS contract for sending a civil servant's payslip for one year and month. There
 * are two POST operations under PATH: one finds the servant by email address, the other by
 * registration number. Each takes a JSON request class nested here and documents an
 * IdentifiableResponseDto body for status 200. The identifier constants are the OpenAPI
 * operationIds, and the path constants are appended to PATH. Both request classes borrow their
 * JSON keys from AbstractEmployeePeriodDto, so the two bodies use the same names for year and
 * month.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import ci.gouv.dgbf.extension.server.service.api.SpecificService;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractAuditedRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

@Path(PayslipService.PATH)
@Tag(name = "Gestion des bulletins de paie")
public interface PayslipService extends SpecificService {

	public static final String PATH = "bulletins";
	
	/**
	 * Besides naming the operation in OpenAPI, the tests expect a failed call's message to start
	 * with this identifier followed by " : ", so renaming it changes those messages.
	 */
	public static final String SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_EMAIL_ADDRESS_IDENTIFIER = "ENVOI_PAR_ANNEE_MOIS_ADRESSE_EMAIL_FONCTIONNAIRE";
	public static final String SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_EMAIL_ADDRESS_PATH = "envoi-par-annee-par-mois-par-adresse-email-fonctionnaire";
	
	@Path(SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_EMAIL_ADDRESS_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_EMAIL_ADDRESS_IDENTIFIER
	, summary = "Envoyer le bulletin de paie par année, par mois et par adresse email du fonctionnaire"
	, description = "Ce service permet d'envoyer le bulletin de paie par année, par mois et par adresse email du fonctionnaire"
	)
	@APIResponse(responseCode = "200",content = {@Content(schema = @Schema(implementation = IdentifiableResponseDto.class))})
	Response sendByYearByMonthByFunctionaryEmailAddress(SendByYearByMonthByFunctionaryEmailAddressRequestDto request);
	
	@Getter @Setter
	public static class SendByYearByMonthByFunctionaryEmailAddressRequestDto extends AbstractAuditedRequestJsonDto {
		
		@NotNull @JsonbProperty(JSON_YEAR) private Integer year;
		@NotNull @JsonbProperty(JSON_MONTH) private Integer month;
		@NotNull @JsonbProperty(JSON_EMAIL_ADDRESS) private String emailAddress;
		
		/**
		 * The FIELD_ names are the Java property names, the ones a validation violation's property
		 * path reports. They differ from the JSON_ keys used on the wire.
		 */
		public static final String FIELD_YEAR = "year";
		public static final String FIELD_MONTH = "month";
		public static final String FIELD_EMAIL_ADDRESS = "emailAddress";
		
		/**
		 * Keys come from AbstractEmployeePeriodDto, so a change there renames these JSON
		 * properties too.
		 */
		public static final String JSON_YEAR = AbstractEmployeePeriodDto.JSON_YEAR;
		public static final String JSON_MONTH = AbstractEmployeePeriodDto.JSON_MONTH;
		public static final String JSON_EMAIL_ADDRESS = AbstractEmployeePeriodDto.JSON_EMAIL_ADDRESS;
	}
	
	public static final String SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_REGISTRATION_NUMBER_IDENTIFIER = "ENVOI_PAR_ANNEE_MOIS_MATRICULE_FONCTIONNAIRE";
	public static final String SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_REGISTRATION_NUMBER_PATH = "envoi-par-annee-par-mois-par-matricule-fonctionnaire";
	
	@Path(SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_REGISTRATION_NUMBER_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_REGISTRATION_NUMBER_IDENTIFIER
	, summary = "Envoyer le bulletin de paie par année, par mois et par matricule du fonctionnaire"
	, description = "Ce service permet d'envoyer le bulletin de paie par année, par mois et par matricule du fonctionnaire"
	)
	@APIResponse(responseCode = "200",content = {@Content(schema = @Schema(implementation = IdentifiableResponseDto.class))})
	Response sendByYearByMonthByFunctionaryRegistrationNumber(SendByYearByMonthByFunctionaryRegistrationNumberRequestDto request);
	
	/**
	 * This has the same shape as the email-address request; only the third field, its FIELD_ name
	 * and its JSON key differ.
	 */
	@Getter @Setter
	public static class SendByYearByMonthByFunctionaryRegistrationNumberRequestDto extends AbstractAuditedRequestJsonDto {
		
		@NotNull @JsonbProperty(JSON_YEAR) private Integer year;
		@NotNull @JsonbProperty(JSON_MONTH) private Integer month;
		@NotNull @JsonbProperty(JSON_REGISTRATION_NUMBER) private String registrationNumber;
		
		public static final String FIELD_YEAR = "year";
		public static final String FIELD_MONTH = "month";
		public static final String FIELD_REGISTRATION_NUMBER = "registrationNumber";
		
		public static final String JSON_YEAR = AbstractEmployeePeriodDto.JSON_YEAR;
		public static final String JSON_MONTH = AbstractEmployeePeriodDto.JSON_MONTH;
		public static final String JSON_REGISTRATION_NUMBER = AbstractEmployeePeriodDto.JSON_REGISTRATION_NUMBER;
	}
}
