/*
 * Two calls that ModuleRegistry instantiates per service name and returns from getService.
 */
package lib.common.module;

public interface AliasService {
    void setAlias(String alias);

    void clearAlias();
}
