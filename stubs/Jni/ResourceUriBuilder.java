// Stand-in for Jni.ResourceUriBuilder: builds a resource Uri string piece by piece.
package Jni;

public class ResourceUriBuilder {
    private final StringBuilder mUri;

    private ResourceUriBuilder(String start) {
        mUri = new StringBuilder(start);
    }

    public static ResourceUriBuilder create(String start) {
        return new ResourceUriBuilder(start);
    }

    public ResourceUriBuilder append(String part) {
        mUri.append(part);
        return this;
    }

    public ResourceUriBuilder append(int part) {
        mUri.append(part);
        return this;
    }

    @Override
    public String toString() {
        return mUri.toString();
    }
}
