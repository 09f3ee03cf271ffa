// Stand-in for the RongCloud IM SDK (package io.rong): a group's id, name and portrait.
package io.rong.imlib.model;

import android.net.Uri;

/**
 * A group chat as the IM shows it.
 */
public class Group {

    private final String id;
    private final String name;
    private final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    @Override
    public String toString() {
        return "Group{id=" + id + ", name=" + name + ", portraitUri=" + portraitUri + "}";
    }
}
