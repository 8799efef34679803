/*
 * Describes the WTPost entity to ObjectBox: its names and entity id, a Property for each of its
 * twelve stored fields, the id getter and the cursor factory. WTPostCursor reads its property ids
 * from these constants, and queries can use them as column references. __INSTANCE is declared
 * before the Property constants because static fields initialise in textual order and each
 * Property passes it as its owner.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "WTPost". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WTPost_ implements EntityInfo<WTPost> {

    public static final String __ENTITY_NAME = "WTPost";

    public static final int __ENTITY_ID = 5;

    public static final Class<WTPost> __ENTITY_CLASS = WTPost.class;

    public static final String __DB_NAME = "WTPost";

    /**
     * Handed to the store so it can open a WTPostCursor for a transaction.
     */
    public static final CursorFactory<WTPost> __CURSOR_FACTORY = new WTPostCursor.Factory();

    @Internal
    static final WTPostIdGetter __ID_GETTER = new WTPostIdGetter();

    public final static WTPost_ __INSTANCE = new WTPost_();

    /**
     * The first number is the position in __ALL_PROPERTIES, and the second is the property id the
     * cursor tags values with. For example, id is 0 and 1, and wordPressId is 11 and 12. This
     * property is also returned as __ID_PROPERTY.
     */
    public final static Property<WTPost> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<WTPost> objectId = new Property<>(__INSTANCE, 1, 2, String.class, "objectId");

    public final static Property<WTPost> ownerId = new Property<>(__INSTANCE, 2, 3, String.class, "ownerId");

    public final static Property<WTPost> created = new Property<>(__INSTANCE, 3, 4, Date.class, "created");

    public final static Property<WTPost> updated = new Property<>(__INSTANCE, 4, 5, Date.class, "updated");

    public final static Property<WTPost> content = new Property<>(__INSTANCE, 5, 6, String.class, "content");

    public final static Property<WTPost> excerpt = new Property<>(__INSTANCE, 6, 7, String.class, "excerpt");

    /**
     * postDate is a Date like created and updated, and the cursor stores it as epoch milliseconds.
     */
    public final static Property<WTPost> postDate = new Property<>(__INSTANCE, 7, 8, Date.class, "postDate");

    public final static Property<WTPost> status = new Property<>(__INSTANCE, 8, 9, String.class, "status");

    public final static Property<WTPost> title = new Property<>(__INSTANCE, 9, 10, String.class, "title");

    public final static Property<WTPost> type = new Property<>(__INSTANCE, 10, 11, String.class, "type");

    /**
     * Declared as Double.class rather than double. That is what lets the cursor leave the value
     * out when getWordPressId() returns null.
     */
    public final static Property<WTPost> wordPressId = new Property<>(__INSTANCE, 11, 12, Double.class, "wordPressId");

    /**
     * The order follows each Property's first number, from id at 0 to wordPressId at 11.
     */
    public final static Property[] __ALL_PROPERTIES = {
        id,
        objectId,
        ownerId,
        created,
        updated,
        content,
        excerpt,
        postDate,
        status,
        title,
        type,
        wordPressId
    };

    public final static Property<WTPost> __ID_PROPERTY = id;

    @Override
    public Class<WTPost> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<WTPost>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WTPost> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WTPost> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WTPost> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class WTPostIdGetter implements IdGetter<WTPost> {
        @Override
        public long getId(WTPost object) {
            return object.getId();
        }
    }

}
