// Stand-in for the DGBF extension library, which cannot be had here.
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.GenericType;
import jakarta.ws.rs.core.Response;

import java.util.function.Supplier;

/**
 * Runs the deferred service call and reads the body of a 2xx answer; any other answer becomes a
 * WebApplicationException with its status, whose message starts with the operation's identifier.
 */
public class GetOneExecutor<T> {

	private final GenericType<T> type;
	private final String identifier;

	public GetOneExecutor(Class<T> klass,String identifier) {
		this(new GenericType<T>(klass),identifier);
	}

	protected GetOneExecutor(GenericType<T> type,String identifier) {
		this.type = type;
		this.identifier = identifier;
	}

	public T execute(Supplier<Response> call) {
		Response response = call.get();
		if(response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL)
			throw new WebApplicationException(identifier+" : "+response.readEntity(String.class),response.getStatus());
		return response.readEntity(type);
	}
}
