// Stand-in for the Meizu push SDK's SubTagsStatus: the tags the device is subscribed to.
package com.meizu.cloud.pushsdk.platform.message;

import java.util.List;

public class SubTagsStatus {
    public static class Tag {
        private final String tagName;

        public Tag(String tagName) {
            this.tagName = tagName;
        }

        public String getTagName() { return tagName; }
    }

    private final List<Tag> tagList;

    public SubTagsStatus(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public List<Tag> getTagList() { return tagList; }
}
