/*
 * Client-side wrapper around AmountService, offering each remote operation in two forms. The
 * request-DTO form runs the call through an executor tagged with the service's operation
 * identifier. The convenience form builds that DTO from loose arguments and delegates to the first
 * form. The lambdas read the service proxy through service() only when the executor runs them, so
 * the proxy set through service(...) is the one used.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import ci.gouv.dgbf.extension.server.service.api.client.AbstractClient;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetManyExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetOneExecutor;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.core.GenericType;

import java.util.List;

@ApplicationScoped
public class AmountClient extends AbstractClient<AmountService> {

	/**
	 * Overridden only to narrow the return type, so a configured client can be chained straight
	 * into the calls below.
	 */
	@Override
	public AmountClient service(AmountService service) {
		return (AmountClient) super.service(service);
	}
	
	/**
	 * The executor maps the response body to List<AmountDto> through GetAmountsExecutor. It is
	 * tagged with the same constant the interface uses as its OpenAPI operationId.
	 */
	public List<AmountDto> getByFunctionaryRegistrationNumberByTypeIdentifier(AmountService.GetByFunctionaryRegistrationNumberByTypeIdentifierRequestDto request) {
		return new GetAmountsExecutor(AmountService.GET_BY_FUNCTIONARY_REGISTRATION_NUMBER_BY_TYPE_IDENTIFIER_IDENTIFIER).execute(
			() -> service().getByFunctionaryRegistrationNumberByTypeIdentifier(request));
	}

	public List<AmountDto> getByFunctionaryRegistrationNumberByTypeIdentifier(String registrationNumber,String typeIdentifier
			,String auditWho,String auditSession) {
		AmountService.GetByFunctionaryRegistrationNumberByTypeIdentifierRequestDto request = new AmountService.GetByFunctionaryRegistrationNumberByTypeIdentifierRequestDto();
		request.setRegistrationNumber(registrationNumber);
		request.setTypeIdentifier(typeIdentifier);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return getByFunctionaryRegistrationNumberByTypeIdentifier(request);
	}	
	
	/**
	 * Single-object variant: the response class is handed to GetOneExecutor so the body maps to
	 * the load counters rather than to a list.
	 */
	public AmountService.LoadByYearByMonthByTypeIdentifierResponseDto loadByYearByMonthByTypeIdentifier(AmountService.LoadByYearByMonthByTypeIdentifierRequestDto request) {
		return new GetOneExecutor<AmountService.LoadByYearByMonthByTypeIdentifierResponseDto>(
				AmountService.LoadByYearByMonthByTypeIdentifierResponseDto.class
				,AmountService.LOAD_BY_YEAR_BY_MONTH_BY_TYPE_IDENTIFIER_IDENTIFIER).execute(
			() -> service().loadByYearByMonthByTypeIdentifier(request));
	}

	/**
	 * Year and month are forwarded as Integer with no range check, so year 2024 with month 13
	 * reaches the service unchanged.
	 */
	public AmountService.LoadByYearByMonthByTypeIdentifierResponseDto loadByYearByMonthByTypeIdentifier(Integer year,Integer month,String typeIdentifier
			,String registrationNumberGroupIdentifier,String auditWho,String auditSession) {
		AmountService.LoadByYearByMonthByTypeIdentifierRequestDto request = new AmountService.LoadByYearByMonthByTypeIdentifierRequestDto();
		request.setYear(year);
		request.setMonth(month);
		request.setTypeIdentifier(typeIdentifier);
		request.setRegistrationNumberGroupIdentifier(registrationNumberGroupIdentifier);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return loadByYearByMonthByTypeIdentifier(request);
	}
	
	/**
	 * A GenericType is needed because List<AmountDto> loses its element type at runtime; the
	 * anonymous {} subclass captures it for the executor.
	 */
	class GetAmountsExecutor extends GetManyExecutor<AmountDto> {
		
		GetAmountsExecutor(String identifier) {
			super(new GenericType<List<AmountDto>>() {}, identifier);
		}
	}
}
