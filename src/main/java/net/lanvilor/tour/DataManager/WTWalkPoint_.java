/*
 * Describes the WTWalkPoint entity to ObjectBox: static Property descriptors give each stored
 * field its type, name and position, and the EntityInfo methods hand these, the cursor factory and
 * an id getter to the library. Queries use the static Property fields, such as lat, lon or idx, to
 * name their conditions. Java runs static initializers in source order, so __INSTANCE must stay
 * above the Property fields that pass it in, or they would receive null.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "WTWalkPoint". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WTWalkPoint_ implements EntityInfo<WTWalkPoint> {

    public static final String __DB_NAME = "WTWalkPoint";

    /**
     * getEntityId returns the literal 3 instead of reading this field, so the two values must be
     * kept equal by hand.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "WTWalkPoint";

    public static final Class<WTWalkPoint> __ENTITY_CLASS = WTWalkPoint.class;

    public static final CursorFactory<WTWalkPoint> __CURSOR_FACTORY = new WTWalkPointCursor.Factory();

    @Internal
    static final WTWalkPointIdGetter __ID_GETTER = new WTWalkPointIdGetter();

    public final static WTWalkPoint_ __INSTANCE = new WTWalkPoint_();

    /**
     * Arguments are the entity info, the position in __ALL_PROPERTIES (0 to 7), a property id one
     * higher (1 to 8), the Java type and the name. The id property alone adds the true flag and an
     * explicit db name.
     */
    public final static Property<WTWalkPoint> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<WTWalkPoint> objectId = new Property<>(__INSTANCE, 1, 2, String.class, "objectId");

    public final static Property<WTWalkPoint> ownerId = new Property<>(__INSTANCE, 2, 3, String.class, "ownerId");

    public final static Property<WTWalkPoint> created = new Property<>(__INSTANCE, 3, 4, Date.class, "created");

    public final static Property<WTWalkPoint> updated = new Property<>(__INSTANCE, 4, 5, Date.class, "updated");

    public final static Property<WTWalkPoint> lat = new Property<>(__INSTANCE, 5, 6, double.class, "lat");

    public final static Property<WTWalkPoint> lon = new Property<>(__INSTANCE, 6, 7, double.class, "lon");

    public final static Property<WTWalkPoint> idx = new Property<>(__INSTANCE, 7, 8, int.class, "idx");

    /**
     * Array order must match each Property's first number; for example lat was built with 5 and
     * sits at index 5.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
            objectId,
            ownerId,
            created,
            updated,
            lat,
            lon,
            idx
    };

    public final static Property<WTWalkPoint> __ID_PROPERTY = id;

    @Override
    public Class<WTWalkPoint> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns a literal equal to __ENTITY_NAME, so a rename must change both.
     */
    @Override
    public String getEntityName() {
        return "WTWalkPoint";
    }

    /**
     * Returns a literal equal to __DB_NAME, so a rename must change both.
     */
    @Override
    public String getDbName() {
        return "WTWalkPoint";
    }

    @Override
    public Property<WTWalkPoint>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WTWalkPoint> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WTWalkPoint> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WTWalkPoint> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Internal
    static final class WTWalkPointIdGetter implements IdGetter<WTWalkPoint> {
        @Override
        public long getId(WTWalkPoint object) {
            return object.getId();
        }
    }
}
