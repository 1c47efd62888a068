// Stand-in for the payslip server, which is not available here: serves AmountService and PayslipService
// over the JAX-RS Java SE bootstrap, from a CSV source, holding what it loads in memory. The mail
// service is not rebuilt: a send prints the payslip it would mail.
package ci.gouv.dgbf.system.payslip.server.standin;

import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.system.payslip.server.api.AmountDto;
import ci.gouv.dgbf.system.payslip.server.api.AmountService;
import ci.gouv.dgbf.system.payslip.server.api.PayslipService;

import jakarta.validation.Validation;
import jakarta.validation.Validator;
import jakarta.ws.rs.SeBootstrap;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.glassfish.jersey.internal.inject.AbstractBinder;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.model.Resource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class PayslipServer {

	/** Source row columns: matricule;adresseEmail;idGroupMatricule;annee;mois;idTypeMontant;valeur */
	private final List<String[]> rows;
	private final List<Amount> held = new CopyOnWriteArrayList<>();
	private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

	record Amount(String registrationNumber,String emailAddress,int year,int month,String type,int value) {}

	public PayslipServer(String source) throws Exception {
		rows = Files.readAllLines(Paths.get(source)).stream().skip(1).map(line -> line.split(";",-1)).filter(row -> row.length == 7).toList();
	}

	public static void main(String[] arguments) throws Exception {
		System.out.println(start(arguments.length > 0 ? Integer.parseInt(arguments[0]) : 8080
				,arguments.length > 1 ? arguments[1] : "stubs/montants.csv").configuration().baseUri());
		Thread.currentThread().join();
	}

	/**
	 * The resources are modelled from the interfaces themselves, so their @Path, @POST and JSON keys
	 * are the contract; this server's instances are bound to them.
	 */
	public static SeBootstrap.Instance start(int port,String source) throws Exception {
		PayslipServer server = new PayslipServer(source);
		ResourceConfig application = new ResourceConfig().registerResources(Resource.from(AmountService.class),Resource.from(PayslipService.class))
				.register(new AbstractBinder() {
					@Override
					protected void configure() {
						bind(server.new Amounts()).to(AmountService.class);
						bind(server.new Payslips()).to(PayslipService.class);
					}
				});
		return SeBootstrap.start(application,SeBootstrap.Configuration.builder().port(port).build()).toCompletableFuture().get();
	}

	private void validate(Object request) {
		String violations = validator.validate(request).stream().map(violation -> violation.getPropertyPath()+" : "+violation.getMessage())
				.sorted().collect(Collectors.joining(", "));
		if(!violations.isEmpty())
			throw failure(Response.Status.BAD_REQUEST,violations);
	}

	private static WebApplicationException failure(Response.Status status,String text) {
		return new WebApplicationException(Response.status(status).entity(text).type(MediaType.TEXT_PLAIN).build());
	}

	private static String period(int year,int month) {
		return String.format("%02d/%d",month,year);
	}

	class Amounts implements AmountService {

		@Override
		public Response getByFunctionaryRegistrationNumberByTypeIdentifier(GetByFunctionaryRegistrationNumberByTypeIdentifierRequestDto request) {
			validate(request);
			return Response.ok(held.stream().filter(amount -> amount.registrationNumber().equals(request.getRegistrationNumber())
					&& amount.type().equals(request.getTypeIdentifier())).map(amount -> {
				AmountDto dto = new AmountDto();
				dto.setEmployeeAsString(amount.registrationNumber());
				dto.setPeriodAsString(period(amount.year(),amount.month()));
				dto.setTypeAsString(amount.type());
				dto.setValue(amount.value());
				dto.setValueAsString(String.valueOf(amount.value()));
				return dto;
			}).toList()).build();
		}

		@Override
		public synchronized Response loadByYearByMonthByTypeIdentifier(LoadByYearByMonthByTypeIdentifierRequestDto request) {
			validate(request);
			LoadByYearByMonthByTypeIdentifierResponseDto counts = new LoadByYearByMonthByTypeIdentifierResponseDto();
			Set<String> registrationNumbers = new HashSet<>();
			List<String> wanted = List.of(request.getRegistrationNumberGroupIdentifier(),request.getYear().toString()
					,request.getMonth().toString(),request.getTypeIdentifier());
			for(String[] row : rows) {
				if(!List.of(row[2],row[3],row[4],row[5]).equals(wanted))
					continue;
				counts.setLoadablesCount(counts.getLoadablesCount()+1);
				Amount amount = row[0].isBlank() || !row[6].matches("-?\\d{1,9}") ? null
						: new Amount(row[0],row[1],request.getYear(),request.getMonth(),row[5],Integer.parseInt(row[6]));
				if(amount == null)
					counts.setNotValidCount(counts.getNotValidCount()+1);
				else if(!registrationNumbers.add(amount.registrationNumber()))
					counts.setDuplicateCount(counts.getDuplicateCount()+1);
				else if(held.stream().anyMatch(existing -> existing.registrationNumber().equals(amount.registrationNumber())
						&& existing.year() == amount.year() && existing.month() == amount.month() && existing.type().equals(amount.type())))
					counts.setExistingCount(counts.getExistingCount()+1);
				else {
					held.add(amount);
					counts.setLoadedCount(counts.getLoadedCount()+1);
				}
			}
			return Response.ok(counts).build();
		}
	}

	class Payslips implements PayslipService {

		@Override
		public Response sendByYearByMonthByFunctionaryEmailAddress(SendByYearByMonthByFunctionaryEmailAddressRequestDto request) {
			validate(request);
			return send(request.getYear(),request.getMonth(),amount -> amount.emailAddress().equals(request.getEmailAddress()),"l'adresse email "+request.getEmailAddress());
		}

		@Override
		public Response sendByYearByMonthByFunctionaryRegistrationNumber(SendByYearByMonthByFunctionaryRegistrationNumberRequestDto request) {
			validate(request);
			return send(request.getYear(),request.getMonth(),amount -> amount.registrationNumber().equals(request.getRegistrationNumber()),"le matricule "+request.getRegistrationNumber());
		}

		private Response send(int year,int month,Predicate<Amount> functionary,String who) {
			List<Amount> amounts = held.stream().filter(functionary).filter(amount -> amount.year() == year && amount.month() == month).toList();
			if(amounts.isEmpty())
				throw failure(Response.Status.NOT_FOUND,"Aucun montant chargé pour "+who+" en "+period(year,month));
			IdentifiableResponseDto response = new IdentifiableResponseDto();
			response.setIdentifier("BULLETIN-"+amounts.get(0).registrationNumber()+"-"+year+"-"+month);
			System.out.println("Bulletin "+response.getIdentifier()+" envoyé à "+amounts.get(0).emailAddress()+" pour "+period(year,month)+" : "
					+amounts.stream().map(amount -> amount.type()+" = "+amount.value()).collect(Collectors.joining(", ")));
			return Response.ok(response).build();
		}
	}
}
