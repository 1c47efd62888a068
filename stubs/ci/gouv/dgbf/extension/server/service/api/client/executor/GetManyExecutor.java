// Stand-in for the DGBF extension library, which cannot be had here.
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import jakarta.ws.rs.core.GenericType;

import java.util.List;

public class GetManyExecutor<T> extends GetOneExecutor<List<T>> {

	public GetManyExecutor(GenericType<List<T>> type,String identifier) {
		super(type,identifier);
	}
}
