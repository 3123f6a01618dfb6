// Stand-in for FcPermissions' FcPermissionsCallbacks: what a host hears back about the permissions it asked for.
package com.lypeer.fcpermission.impl;

import java.util.List;

public interface FcPermissionsCallbacks {

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
