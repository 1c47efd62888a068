/*
 * Exercises both clients end to end over HTTP. Each test gets a new in-process server fed from
 * stubs/montants.csv and proxies generated from the AmountService and PayslipService interfaces.
 * The server holds what it loads in memory and starts empty, so every test that reads or sends
 * first calls load(). The tests check the load counters, the fields of a read amount, the payslip
 * identifiers returned by both send operations, and how failures map to statuses and messages.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ci.gouv.dgbf.system.payslip.server.standin.PayslipServer;

import jakarta.ws.rs.SeBootstrap;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.WebTarget;

import java.util.List;
import java.util.Map;

import org.glassfish.jersey.client.proxy.WebResourceFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class PayslipClientsTest {

	private SeBootstrap.Instance server;
	private Client client;
	private AmountClient amountClient;
	private PayslipClient payslipClient;

	@BeforeEach
	void start() throws Exception {
		// Port 0 asks SeBootstrap for any free port, so the real URI has to be read back from the
		// instance's configuration on the next lines.
		server = PayslipServer.start(0,"stubs/montants.csv");
		client = ClientBuilder.newClient();
		WebTarget target = client.target(server.configuration().baseUri());
		// WebResourceFactory builds a proxy that turns each interface method into the HTTP request
		// its annotations describe, so the clients run over the network, not in-process.
		amountClient = new AmountClient().service(WebResourceFactory.newResource(AmountService.class,target));
		payslipClient = new PayslipClient().service(WebResourceFactory.newResource(PayslipService.class,target));
	}

	@AfterEach
	void stop() {
		client.close();
		server.stop();
	}

	/**
	 * Loads group G1, type SALAIRE_BASE for 03/2026, the only slice the other tests read and send
	 * from.
	 */
	private AmountService.LoadByYearByMonthByTypeIdentifierResponseDto load() {
		return amountClient.loadByYearByMonthByTypeIdentifier(2026,3,"SALAIRE_BASE","G1","test",null);
	}

	@Test
	void loadCountsEachRowAndHoldsWhatItLoaded() {
		AmountService.LoadByYearByMonthByTypeIdentifierResponseDto counts = load();
		// The order is loadables, loaded, not valid, duplicate, existing. Each matching row falls
		// into exactly one counter, so 5 = 2 + 2 + 1 + 0. A row is not valid with a blank
		// registration number or a value that is not 1 to 9 digits, and it is a duplicate when its
		// registration number already appeared in the same load.
		assertEquals(List.of(5,2,2,1,0),List.of(counts.getLoadablesCount(),counts.getLoadedCount(),counts.getNotValidCount()
				,counts.getDuplicateCount(),counts.getExistingCount()));
		// The server keeps the first load's amounts, so the same two rows now count as existing
		// and nothing new is loaded.
		counts = load();
		assertEquals(List.of(0,2),List.of(counts.getLoadedCount(),counts.getExistingCount()));
	}

	@Test
	void getAnswersTheLoadedAmounts() {
		load();
		List<AmountDto> amounts = amountClient.getByFunctionaryRegistrationNumberByTypeIdentifier("100001A","SALAIRE_BASE","test",null);
		assertEquals(1,amounts.size());
		// The server formats the period as two-digit month, slash, year, so month 3 of 2026 gives
		// "03/2026". The value comes back both as an int and as its string.
		assertEquals(List.of("100001A","03/2026","SALAIRE_BASE",450000,"450000"),List.of(amounts.get(0).getEmployeeAsString()
				,amounts.get(0).getPeriodAsString(),amounts.get(0).getTypeAsString(),amounts.get(0).getValue(),amounts.get(0).getValueAsString()));
	}

	@Test
	void sendByEmailAddressAnswersThePayslip() {
		load();
		// The identifier is BULLETIN-, then the registration number of the first held amount for
		// that address, the year and the unpadded month, here 3 rather than 03.
		assertEquals("BULLETIN-100001A-2026-3",payslipClient.sendByYearByMonthByFunctionaryEmailAddress(2026,3,"awa.kone@example.ci","test",null).getIdentifier());
	}

	@Test
	void sendByRegistrationNumberAnswersThePayslip() {
		load();
		assertEquals("BULLETIN-100002B-2026-3",payslipClient.sendByYearByMonthByFunctionaryRegistrationNumber(2026,3,"100002B","test",null).getIdentifier());
	}

	@Test
	void failuresCarryTheStatusAndTheOperationIdentifier() {
		// Each call leaves one required argument null, so server validation answers 400 before any
		// data is looked at. The map key is the operation identifier the error message must start
		// with.
		Map<String,Executable> missingField = Map.of(
				AmountService.GET_BY_FUNCTIONARY_REGISTRATION_NUMBER_BY_TYPE_IDENTIFIER_IDENTIFIER
				,() -> amountClient.getByFunctionaryRegistrationNumberByTypeIdentifier("100001A",null,null,null)
				,AmountService.LOAD_BY_YEAR_BY_MONTH_BY_TYPE_IDENTIFIER_IDENTIFIER
				,() -> amountClient.loadByYearByMonthByTypeIdentifier(2026,3,null,"G1",null,null)
				,PayslipService.SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_EMAIL_ADDRESS_IDENTIFIER
				,() -> payslipClient.sendByYearByMonthByFunctionaryEmailAddress(2026,3,null,null,null)
				,PayslipService.SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_REGISTRATION_NUMBER_IDENTIFIER
				,() -> payslipClient.sendByYearByMonthByFunctionaryRegistrationNumber(2026,null,"100002B",null,null));
		missingField.forEach((identifier,call) -> {
			WebApplicationException exception = assertThrows(WebApplicationException.class,call);
			assertEquals(400,exception.getResponse().getStatus());
			assertTrue(exception.getMessage().startsWith(identifier+" : "),exception.getMessage());
		});
		// Once the data is loaded, a well-formed request for a registration number with no held
		// amounts for 03/2026 gets 404, not 400.
		load();
		WebApplicationException exception = assertThrows(WebApplicationException.class
				,() -> payslipClient.sendByYearByMonthByFunctionaryRegistrationNumber(2026,3,"999999Z",null,null));
		assertEquals(404,exception.getResponse().getStatus());
	}
}
