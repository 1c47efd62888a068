// Stand-in for the DGBF extension library, which cannot be had here.
package ci.gouv.dgbf.extension.server.service.api.request;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractAuditedRequestJsonDto {

	private String auditWho;
	private String auditSession;
}
