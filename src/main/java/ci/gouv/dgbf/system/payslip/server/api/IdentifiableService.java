package ci.gouv.dgbf.system.payslip.server.api;

import ci.gouv.dgbf.extension.server.service.api.client.AbstractClient;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetOneExecutor;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

/**
 * Runs a client's call whose answer identifies what the server made. The identifier is the
 * operationId, with which a failed call is reported.
 */
public class IdentifiableService extends GetOneExecutor<IdentifiableResponseDto> {

	public IdentifiableService(AbstractClient<?> client,String identifier) {
		super(IdentifiableResponseDto.class,identifier);
	}
}
