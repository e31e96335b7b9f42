// Stand-in for the Firebase Realtime Database: the path of a node, such as /SymeLia.
package com.google.firebase.database.core;

public final class Path {
    private final String path;

    public Path(String path) {
        this.path = path;
    }

    /**
     * The parent path; null for the root.
     */
    public Path getParent() {
        if (path.equals("/")) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new Path(slash == 0 ? "/" : path.substring(0, slash));
    }

    @Override
    public String toString() {
        return path;
    }
}
