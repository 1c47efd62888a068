// Stand-in for the DGBF extension library, which cannot be had here.
package ci.gouv.dgbf.extension.server.service.api.response;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class IdentifiableResponseDto extends AbstractResponseDto {

	private String identifier;
}
