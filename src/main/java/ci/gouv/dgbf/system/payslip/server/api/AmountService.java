/*
 * JAX-RS contract mounted under "montants" with two POST operations, each taking a JSON body that
 * extends the audited request type and returning a raw Response. Each operation pairs a constant,
 * used both as the OpenAPI operationId and as the client executor identifier, with a relative
 * path. Fetching by registration number and type declares an array of AmountDto. Loading by year,
 * month and type declares only a summary of counters. The nested DTOs declare their own JSON key
 * constants, so a field's wire name comes from the class that owns it.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import ci.gouv.dgbf.extension.server.service.api.SpecificService;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractAuditedRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractResponseDto;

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
import org.eclipse.microprofile.openapi.annotations.enums.SchemaType;
import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

@Path(AmountService.PATH)
@Tag(name = "Gestion des montants")
public interface AmountService extends SpecificService {

	public static final String PATH = "montants";
	
	/**
	 * AmountClient passes this same string to its executor, so changing it alters both the
	 * documented operationId and the client-side tag.
	 */
	public static final String GET_BY_FUNCTIONARY_REGISTRATION_NUMBER_BY_TYPE_IDENTIFIER_IDENTIFIER = "OBTENTION_MONTANT_PAR_MATRICULE_FONCTIONNAIRE_PAR_IDENTIFIANT_TYPE";
	public static final String GET_BY_FUNCTIONARY_REGISTRATION_NUMBER_BY_TYPE_IDENTIFIER_PATH = "par-matricule-fonctionnaire-par-type";
	
	@Path(GET_BY_FUNCTIONARY_REGISTRATION_NUMBER_BY_TYPE_IDENTIFIER_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_BY_FUNCTIONARY_REGISTRATION_NUMBER_BY_TYPE_IDENTIFIER_IDENTIFIER
	, summary = "Obtenir les montants par matricule fonctionnaire et par type"
	, description = "Ce service permet d'obtenir les montants par matricule fonctionnaire et par type"
	)
	@APIResponse(responseCode = "200",content = {@Content(schema = @Schema(type = SchemaType.ARRAY,implementation = AmountDto.class))})
	Response getByFunctionaryRegistrationNumberByTypeIdentifier(GetByFunctionaryRegistrationNumberByTypeIdentifierRequestDto request);
	
	@Getter @Setter
	public static class GetByFunctionaryRegistrationNumberByTypeIdentifierRequestDto extends AbstractAuditedRequestJsonDto {
		
		@NotNull @JsonbProperty(JSON_REGISTRATION_NUMBER) private String registrationNumber;
		@NotNull @JsonbProperty(JSON_TYPE_IDENTIFIER) private String typeIdentifier;
		
		public static final String FIELD_REGISTRATION_NUMBER = "registrationNumber";
		public static final String FIELD_TYPE_IDENTIFIER = "typeIdentifier";
		
		/**
		 * Same text as AbstractEmployeePeriodDto.JSON_REGISTRATION_NUMBER but declared separately,
		 * so editing one leaves the other as it was.
		 */
		public static final String JSON_REGISTRATION_NUMBER = "matricule";
		public static final String JSON_TYPE_IDENTIFIER = "idTypeMontant";
	}
	
	public static final String LOAD_BY_YEAR_BY_MONTH_BY_TYPE_IDENTIFIER_IDENTIFIER = "CHARGEMENT_MONTANT_PAR_ANNEE_PAR_MOIS_PAR_IDENTIFIANT_TYPE";
	public static final String LOAD_BY_YEAR_BY_MONTH_BY_TYPE_IDENTIFIER_PATH = "chargement-par-annee-par-mois-par-type";
	
	/**
	 * The declared response is a single counters object, not the loaded amounts themselves.
	 */
	@Path(LOAD_BY_YEAR_BY_MONTH_BY_TYPE_IDENTIFIER_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = LOAD_BY_YEAR_BY_MONTH_BY_TYPE_IDENTIFIER_IDENTIFIER
	, summary = "Charger les montants par année par mois et par type"
	, description = "Ce service permet de charger les montants par année par mois et par type"
	)
	@APIResponse(responseCode = "200",content = {@Content(schema = @Schema(implementation = LoadByYearByMonthByTypeIdentifierResponseDto.class))})
	Response loadByYearByMonthByTypeIdentifier(LoadByYearByMonthByTypeIdentifierRequestDto request);
	
	@Getter @Setter
	public static class LoadByYearByMonthByTypeIdentifierRequestDto extends AbstractAuditedRequestJsonDto {
		
		@NotNull @JsonbProperty(JSON_YEAR) private Integer year;
		@NotNull @JsonbProperty(JSON_MONTH) private Integer month;
		@NotNull @JsonbProperty(JSON_TYPE_IDENTIFIER) private String typeIdentifier;
		@NotNull @JsonbProperty(JSON_REGISTRATION_NUMBER_GROUP_IDENTIFIER) private String registrationNumberGroupIdentifier;
		
		public static final String FIELD_YEAR = "year";
		public static final String FIELD_MONTH = "month";
		public static final String FIELD_TYPE_IDENTIFIER = "typeIdentifier";
		public static final String FIELD_REGISTRATION_NUMBER_GROUP_IDENTIFIER = "registrationNumberGroupIdentifier";
		
		public static final String JSON_YEAR = "annee";
		public static final String JSON_MONTH = "mois";
		public static final String JSON_TYPE_IDENTIFIER = "idTypeMontant";
		public static final String JSON_REGISTRATION_NUMBER_GROUP_IDENTIFIER = "idGroupMatricule";
	}
	
	/**
	 * The counters are primitive int, so any counter whose key is missing from the JSON stays at 0
	 * instead of null.
	 */
	@Getter @Setter
	public static class LoadByYearByMonthByTypeIdentifierResponseDto extends AbstractResponseDto {
		
		@JsonbProperty(JSON_LOADABLES_COUNT) private int loadablesCount;
		@JsonbProperty(JSON_LOADED_COUNT) private int loadedCount;
		@JsonbProperty(JSON_NOT_VALID_COUNT) private int notValidCount;
		@JsonbProperty(JSON_EXISTING_COUNT) private int existingCount;
		@JsonbProperty(JSON_DUPLICATE_COUNT) private int duplicateCount;
		
		public static final String FIELD_LOADABLES_COUNT = "loadablesCount";
		public static final String FIELD_LOADED_COUNT = "loadedCount";
		public static final String FIELD_IGNORED_COUNT = "ignoredCount";
		
		public static final String JSON_LOADABLES_COUNT = "compteChargeable";
		public static final String JSON_LOADED_COUNT = "compteCharge";
		public static final String JSON_NOT_VALID_COUNT = "compteNonValide";
		public static final String JSON_EXISTING_COUNT = "compteExistant";
		public static final String JSON_DUPLICATE_COUNT = "compteDoublon";		
	}
}
