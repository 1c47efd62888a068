/*
 * Runs each client operation once, in order, against a server that must already be running at the
 * base URI given as the only argument: load, get, then both sends. It prints the load counters,
 * each amount read and the two payslip identifiers.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.WebTarget;

import org.glassfish.jersey.client.proxy.WebResourceFactory;

/**
 * Calls each operation once through the clients, on the data of stubs/montants.csv, against the
 * server whose base URI is the argument.
 */
public class PayslipExample {

	public static void main(String[] arguments) {
		Client client = ClientBuilder.newClient();
		// Without an argument, this throws ArrayIndexOutOfBoundsException before any call.
		WebTarget target = client.target(arguments[0]);
		AmountClient amountClient = new AmountClient().service(WebResourceFactory.newResource(AmountService.class,target));
		PayslipClient payslipClient = new PayslipClient().service(WebResourceFactory.newResource(PayslipService.class,target));
		
		// The load must come first, since the get and the sends see only amounts the server holds.
		// Run against the same server again, the rows come back counted as existing, not loaded.
		AmountService.LoadByYearByMonthByTypeIdentifierResponseDto counts = amountClient.loadByYearByMonthByTypeIdentifier(2026,3,"SALAIRE_BASE","G1","exemple",null);
		System.out.printf("Chargement : %d chargeables, %d chargés, %d non valides, %d doublons, %d existants%n",counts.getLoadablesCount()
				,counts.getLoadedCount(),counts.getNotValidCount(),counts.getDuplicateCount(),counts.getExistingCount());
		for(AmountDto amount : amountClient.getByFunctionaryRegistrationNumberByTypeIdentifier("100001A","SALAIRE_BASE","exemple",null))
			System.out.println("Montant : "+amount.getEmployeeAsString()+" "+amount.getPeriodAsString()+" "+amount.getTypeAsString()+" = "+amount.getValueAsString());
		System.out.println("Envoi par adresse email : "+payslipClient.sendByYearByMonthByFunctionaryEmailAddress(2026,3,"awa.kone@example.ci","exemple",null).getIdentifier());
		System.out.println("Envoi par matricule : "+payslipClient.sendByYearByMonthByFunctionaryRegistrationNumber(2026,3,"100002B","exemple",null).getIdentifier());
		client.close();
	}
}
