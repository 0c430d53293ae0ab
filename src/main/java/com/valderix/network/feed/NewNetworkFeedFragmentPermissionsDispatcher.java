package com.valderix.network.feed;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs the contact sync behind the contacts permissions. A denial does nothing, as the fragment
 * has no handler for it.
 */
abstract class NewNetworkFeedFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_SYNCCONTACTS = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};

    private static final int REQUEST_SYNCCONTACTS = 0;

    static void syncContactsWithCheck(NewNetworkFeedFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SYNCCONTACTS)) {
            target.syncContacts();
        } else {
            target.requestPermissions(PERMISSION_SYNCCONTACTS, REQUEST_SYNCCONTACTS);
        }
    }

    static void onRequestPermissionsResult(NewNetworkFeedFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_SYNCCONTACTS && PermissionUtils.verifyPermissions(grantResults)) {
            target.syncContacts();
        }
    }
}
