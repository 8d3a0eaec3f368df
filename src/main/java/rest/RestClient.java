/*
 * Declares the single execute call and a Factory that builds the HTTP client, either from explicit
 * parts or from AppInfo.
 */
package rest;

import app.error2.AppInfo;
import app.error2.ServerException;
import scenario.Logger;

public interface RestClient
{
    class Factory
    {
        public static RestClient create(String appId,int versionCode, String methodPrefix, Logger logger)
        {
            return new HttpRestClient("http",appId,versionCode,methodPrefix,logger);
        }

        public static RestClient fromConfig(AppInfo appInfo, Logger logger)
        {
            String appId = appInfo.getAppId();
            // The minimum version from AppInfo becomes the port part of the base URL, and the path
            // prefix is fixed.
            int versionCode = appInfo.getMinVersion();
            String methodPrefix = "/datasnap/rest/TMKsoftMethods";

            return create(appId, versionCode, methodPrefix,logger);
        }
    }

    <T> String execute(RestRequest<T> request) throws ServerException;
}
