// Stand-in for the Firebase Realtime Database: the path of a node, such as /SymeLia.
package com.google.firebase.database.d;

public final class l {
    private final String path;

    public l(String path) {
        this.path = path;
    }

    /**
     * The parent path; null for the root.
     */
    public l f() {
        if (path.equals("/")) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new l(slash == 0 ? "/" : path.substring(0, slash));
    }

    @Override
    public String toString() {
        return path;
    }
}
