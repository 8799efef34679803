/*
 * Describes the WTLocationPoint entity to ObjectBox: its names and entity id, a Property for each
 * stored field, the id getter, the cursor factory and the pictures relation. WTLocationPointCursor
 * reads its property ids from these constants, and queries can use the Property fields as column
 * references. Static fields initialise in textual order. __INSTANCE must therefore be declared
 * before the Property constants, which pass it as their owner; otherwise they would receive null.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "WTLocationPoint". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WTLocationPoint_ implements EntityInfo<WTLocationPoint> {

    public static final String __ENTITY_NAME = "WTLocationPoint";

    public static final int __ENTITY_ID = 2;

    public static final Class<WTLocationPoint> __ENTITY_CLASS = WTLocationPoint.class;

    public static final String __DB_NAME = "WTLocationPoint";

    /**
     * Handed to the store so it can open a WTLocationPointCursor for a transaction.
     */
    public static final CursorFactory<WTLocationPoint> __CURSOR_FACTORY = new WTLocationPointCursor.Factory();

    /**
     * Also used directly by WTLocationPointCursor.getId.
     */
    @Internal
    static final WTLocationPointIdGetter __ID_GETTER = new WTLocationPointIdGetter();

    public final static WTLocationPoint_ __INSTANCE = new WTLocationPoint_();

    /**
     * The two numbers are the position in __ALL_PROPERTIES and the property id the cursor tags
     * values with. For example, id is 0 and 1, objectId is 1 and 2, and keuywords is 11 and 12.
     * This property is also returned as __ID_PROPERTY.
     */
    public final static Property<WTLocationPoint> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<WTLocationPoint> objectId = new Property<>(__INSTANCE, 1, 2, String.class, "objectId");

    public final static Property<WTLocationPoint> ownerId = new Property<>(__INSTANCE, 2, 3, String.class, "ownerId");

    /**
     * Date properties reach the store as epoch milliseconds taken with getTime() in the cursor's
     * put.
     */
    public final static Property<WTLocationPoint> created = new Property<>(__INSTANCE, 3, 4, Date.class, "created");

    public final static Property<WTLocationPoint> updated = new Property<>(__INSTANCE, 4, 5, Date.class, "updated");

    public final static Property<WTLocationPoint> identifier = new Property<>(__INSTANCE, 5, 6, String.class, "identifier");

    public final static Property<WTLocationPoint> locationTitle = new Property<>(__INSTANCE, 6, 7, String.class, "locationTitle");

    public final static Property<WTLocationPoint> note = new Property<>(__INSTANCE, 7, 8, String.class, "note");

    public final static Property<WTLocationPoint> lat = new Property<>(__INSTANCE, 8, 9, double.class, "lat");

    public final static Property<WTLocationPoint> lon = new Property<>(__INSTANCE, 9, 10, double.class, "lon");

    public final static Property<WTLocationPoint> radius = new Property<>(__INSTANCE, 10, 11, double.class, "radius");

    public final static Property<WTLocationPoint> keuywords = new Property<>(__INSTANCE, 11, 12, String.class, "keuywords");

    /**
     * The order follows each Property's first number, from id at 0 to keuywords at 11. The
     * cursor's put sends values in a different order, which works because each value carries its
     * property id.
     */
    public final static Property[] __ALL_PROPERTIES = {
        id,
        objectId,
        ownerId,
        created,
        updated,
        identifier,
        locationTitle,
        note,
        lat,
        lon,
        radius,
        keuywords
    };

    public final static Property<WTLocationPoint> __ID_PROPERTY = id;

    @Override
    public Class<WTLocationPoint> getEntityClass() {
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
    public Property<WTLocationPoint>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WTLocationPoint> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WTLocationPoint> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WTLocationPoint> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /** To-many relation "pictures". */
    public final static RelationInfo<WTLocationPoint, WTPicture> pictures = new RelationInfo<>(__INSTANCE,
            WTPicture_.__INSTANCE, new ToManyGetter<WTLocationPoint>() {
        // Returns the point's own pictures list. This list is the reverse side of each WTPicture's
        // locationPoint to-one, linked through WTPicture_.locationPointId, which holds the point's
        // id.
        @Override
        public List<WTPicture> getToMany(WTLocationPoint entity) {
            return entity.pictures;
        }
    }, WTPicture_.locationPointId, new ToOneGetter<WTPicture>() {
        // Lets the relation reach the to-one on the picture side, the one that points back at this
        // location point.
        @Override
        public ToOne<WTLocationPoint> getToOne(WTPicture entity) {
            return entity.locationPoint;
        }
    });

    @Internal
    static final class WTLocationPointIdGetter implements IdGetter<WTLocationPoint> {
        @Override
        public long getId(WTLocationPoint object) {
            return object.getId();
        }
    }

}
