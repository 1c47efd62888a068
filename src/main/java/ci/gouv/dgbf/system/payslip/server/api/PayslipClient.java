/*
 * Client wrapper for PayslipService that triggers sending a payslip for a given year and month to
 * one functionary. The functionary is chosen either by email address or by registration number.
 * Each send has a DTO form, which runs the call through IdentifiableService under a fixed
 * operation label, and a convenience form, which fills the DTO including the audit who/session and
 * then delegates. Both forms return an IdentifiableResponseDto, not payslip content.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import ci.gouv.dgbf.extension.server.service.api.client.AbstractClient;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class PayslipClient extends AbstractClient<PayslipService> {

	/**
	 * Narrows the return type so a configured client chains directly into the send calls.
	 */
	@Override
	public PayslipClient service(PayslipService service) {
		return (PayslipClient) super.service(service);
	}

	/**
	 * The operation label is written inline rather than taken from a PayslipService constant.
	 * IdentifiableService receives this client along with it.
	 */
	public IdentifiableResponseDto sendByYearByMonthByFunctionaryEmailAddress(PayslipService.SendByYearByMonthByFunctionaryEmailAddressRequestDto request) {
		return new IdentifiableService(this,"ENVOI_PAR_ANNEE_MOIS_ADRESSE_EMAIL_FONCTIONNAIRE")
				.execute(() -> service().sendByYearByMonthByFunctionaryEmailAddress(request));
	}

	/**
	 * Copies every argument into the request unchanged; nothing is validated or defaulted before
	 * the call.
	 */
	public IdentifiableResponseDto sendByYearByMonthByFunctionaryEmailAddress(Integer year,Integer month
			,String emailAddress,String auditWho,String auditSession) {
		PayslipService.SendByYearByMonthByFunctionaryEmailAddressRequestDto request = new PayslipService.SendByYearByMonthByFunctionaryEmailAddressRequestDto();
		request.setYear(year);
		request.setMonth(month);
		request.setEmailAddress(emailAddress);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return sendByYearByMonthByFunctionaryEmailAddress(request);
	}

	/**
	 * Same path as the email variant, under its own inline label.
	 */
	public IdentifiableResponseDto sendByYearByMonthByFunctionaryRegistrationNumber(PayslipService.SendByYearByMonthByFunctionaryRegistrationNumberRequestDto request) {
		return new IdentifiableService(this,"ENVOI_PAR_ANNEE_MOIS_MATRICULE_FONCTIONNAIRE")
				.execute(() -> service().sendByYearByMonthByFunctionaryRegistrationNumber(request));
	}

	/**
	 * Mirrors the email variant, setting the registration number instead of the email address;
	 * year and month pass through with no range check.
	 */
	public IdentifiableResponseDto sendByYearByMonthByFunctionaryRegistrationNumber(Integer year,Integer month
			,String registrationNumber,String auditWho,String auditSession) {
		PayslipService.SendByYearByMonthByFunctionaryRegistrationNumberRequestDto request = new PayslipService.SendByYearByMonthByFunctionaryRegistrationNumberRequestDto();
		request.setYear(year);
		request.setMonth(month);
		request.setRegistrationNumber(registrationNumber);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return sendByYearByMonthByFunctionaryRegistrationNumber(request);
	}
}
