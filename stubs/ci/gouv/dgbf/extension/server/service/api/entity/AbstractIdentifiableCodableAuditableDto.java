// Stand-in for the DGBF extension library, which cannot be had here.
package ci.gouv.dgbf.extension.server.service.api.entity;

public abstract class AbstractIdentifiableCodableAuditableDto {}
