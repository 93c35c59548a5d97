package shared;

import metadata.AttributeStore;

public final class MetadataHolder {

    public final AttributeStore metadataStore = new AttributeStore();
}
