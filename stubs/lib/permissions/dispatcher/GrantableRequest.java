// Stand-in for PermissionsDispatcher's GrantableRequest (not served here).
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
