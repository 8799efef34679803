/*
 * Describes the WTPicture entity to ObjectBox: its names and entity id, a Property per stored
 * field, the id getter, the cursor factory and the to-one relation to WTLocationPoint.
 * WTPictureCursor reads its property ids from these constants. WTLocationPoint_.pictures uses
 * locationPointId from here as the link for its reverse list. __INSTANCE is declared before the
 * Property constants because static fields initialise in textual order and each Property needs its
 * owner.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties for entity "WTPicture". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WTPicture_ implements EntityInfo<WTPicture> {

    public static final String __ENTITY_NAME = "WTPicture";

    public static final int __ENTITY_ID = 4;

    public static final Class<WTPicture> __ENTITY_CLASS = WTPicture.class;

    public static final String __DB_NAME = "WTPicture";

    /**
     * Handed to the store so it can open a WTPictureCursor for a transaction.
     */
    public static final CursorFactory<WTPicture> __CURSOR_FACTORY = new WTPictureCursor.Factory();

    /**
     * Shared with WTPictureCursor, whose getId delegates to it.
     */
    @Internal
    static final WTPictureIdGetter __ID_GETTER = new WTPictureIdGetter();

    public final static WTPicture_ __INSTANCE = new WTPicture_();

    /**
     * The first number is the position in __ALL_PROPERTIES, and the second is the property id used
     * to tag values in put. For example, idx is 7 and 8.
     */
    public final static Property<WTPicture> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<WTPicture> objectId = new Property<>(__INSTANCE, 1, 2, String.class, "objectId");

    public final static Property<WTPicture> ownerId = new Property<>(__INSTANCE, 2, 3, String.class, "ownerId");

    public final static Property<WTPicture> created = new Property<>(__INSTANCE, 3, 4, Date.class, "created");

    public final static Property<WTPicture> updated = new Property<>(__INSTANCE, 4, 5, Date.class, "updated");

    public final static Property<WTPicture> path = new Property<>(__INSTANCE, 5, 6, String.class, "path");

    public final static Property<WTPicture> pictureID = new Property<>(__INSTANCE, 6, 7, String.class, "pictureID");

    /**
     * The cursor writes idx from getIdx() unconditionally, since an int cannot be null.
     */
    public final static Property<WTPicture> idx = new Property<>(__INSTANCE, 7, 8, int.class, "idx");

    /**
     * Holds the id of the related WTLocationPoint, written from locationPoint's target id in
     * WTPictureCursor.put. Both relation definitions name it as their link.
     */
    public final static Property<WTPicture> locationPointId = new Property<>(__INSTANCE, 8, 9, long.class, "locationPointId", true);

    /**
     * The order follows each Property's first number, ending with locationPointId at 8.
     */
    public final static Property[] __ALL_PROPERTIES = {
        id,
        objectId,
        ownerId,
        created,
        updated,
        path,
        pictureID,
        idx,
        locationPointId
    };

    public final static Property<WTPicture> __ID_PROPERTY = id;

    @Override
    public Class<WTPicture> getEntityClass() {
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
    public Property<WTPicture>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WTPicture> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WTPicture> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WTPicture> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /** To-one relation "locationPoint". */
    public final static RelationInfo<WTPicture, WTLocationPoint> locationPoint = new RelationInfo<>(__INSTANCE,
            WTLocationPoint_.__INSTANCE, locationPointId, new ToOneGetter<WTPicture>() {
        // locationPointId holds the target's id; the relation is navigated only through
        // locationPoint.
        @Override
        public ToOne<WTLocationPoint> getToOne(WTPicture entity) {
            return entity.locationPoint;
        }
    });

    /**
     * Reads the id through the entity's getter. getIdGetter returns this object, and the cursor's
     * getId uses it too.
     */
    @Internal
    static final class WTPictureIdGetter implements IdGetter<WTPicture> {
        @Override
        public long getId(WTPicture object) {
            return object.getId();
        }
    }

}
