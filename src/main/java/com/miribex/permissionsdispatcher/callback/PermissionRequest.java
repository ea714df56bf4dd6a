/*
 * Lets the holder of a pending permission request continue or abandon it.
 */
package com.miribex.permissionsdispatcher.callback;

public interface PermissionRequest {
    void proceed();
    void cancel();
}
