/*
 * A single-getter view of the meta part of a device response.
 */
package field;

/**
 * Meta part of a device response. A null message means the call succeeded.
 */
public interface ModelMeta {

    String getMessage();
}
