/*
 * One type joining ConnectionSource and ServiceHandle, adding no members.
 */
package datasnap;

import connection.ConnectionSource;
import service.ServiceHandle;

public interface DatasnapClient extends ConnectionSource, ServiceHandle {}
