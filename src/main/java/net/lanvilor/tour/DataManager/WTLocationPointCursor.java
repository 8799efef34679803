/*
 * Writes WTLocationPoint objects into an ObjectBox store through the native cursor handle this
 * class wraps. put sends the entity's fields in three collect calls, the first flagged
 * PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, then writes the returned id back into the entity.
 * After that it gives the entity its store reference and stores any pending changes of the
 * pictures list through a cursor for WTPicture. Property ids are read once from WTLocationPoint_,
 * and the nested Factory is how the store builds this cursor for a transaction.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToMany;

import java.util.Date;

public final class WTLocationPointCursor extends Cursor<WTLocationPoint> {
    /**
     * Shared id reader taken from WTLocationPoint_; getId delegates to it.
     */
    private final static WTLocationPoint_.WTLocationPointIdGetter ID_GETTER = WTLocationPoint_.__ID_GETTER;

    /**
     * Each constant is the property id that tags a value in the collect calls. Passing 0 instead
     * of one of these marks a slot as unused, which is how null strings and dates are left out of
     * the row.
     */
    private final static int __ID_objectId = WTLocationPoint_.objectId.id;
    private final static int __ID_ownerId = WTLocationPoint_.ownerId.id;
    private final static int __ID_identifier = WTLocationPoint_.identifier.id;
    private final static int __ID_locationTitle = WTLocationPoint_.locationTitle.id;
    private final static int __ID_note = WTLocationPoint_.note.id;
    private final static int __ID_keuywords = WTLocationPoint_.keuywords.id;
    private final static int __ID_created = WTLocationPoint_.created.id;
    private final static int __ID_updated = WTLocationPoint_.updated.id;
    private final static int __ID_lat = WTLocationPoint_.lat.id;
    private final static int __ID_lon = WTLocationPoint_.lon.id;
    private final static int __ID_radius = WTLocationPoint_.radius.id;

    public WTLocationPointCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WTLocationPoint_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(WTLocationPoint entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(WTLocationPoint entity) {
        // Values are collected in several partial calls; the last one completes the put and returns the id.
        String objectId = entity.getObjectId();
        int __id1 = objectId != null ? __ID_objectId : 0;
        String ownerId = entity.getOwnerId();
        int __id2 = ownerId != null ? __ID_ownerId : 0;
        String identifier = entity.getIdentifier();
        int __id3 = identifier != null ? __ID_identifier : 0;
        String locationTitle = entity.getLocationTitle();
        int __id4 = locationTitle != null ? __ID_locationTitle : 0;

        // This call carries only the four strings. The object id argument stays 0 here because
        // only the completing call names the row.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, objectId, __id2, ownerId, __id3, identifier, __id4, locationTitle);

        String note = entity.getNote();
        int __id5 = note != null ? __ID_note : 0;
        String keuywords = entity.getKeuywords();
        int __id6 = keuywords != null ? __ID_keuywords : 0;
        Date created = entity.getCreated();
        int __id7 = created != null ? __ID_created : 0;
        Date updated = entity.getUpdated();
        int __id8 = updated != null ? __ID_updated : 0;

        // Dates go in as epoch milliseconds from getTime(). A null date sends id 0 with value 0,
        // so the slot is skipped rather than stored as 1970. lat takes this call's double slot,
        // and lon and radius follow in the next call.
        collect313311(cursor, 0, 0, __id5, note, __id6, keuywords, 0, null, 0,  null, __id7, __id7 != 0 ? created.getTime() : 0, __id8, __id8 != 0 ? updated.getTime() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_lat, entity.getLat());

        // Passing entity.getId() updates the row with that id when it is nonzero. With 0 the store
        // assigns a new id, and that id is what this call returns.
        long __assignedId = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_lon, entity.getLon(), __ID_radius, entity.getRadius(), 0, 0);
        entity.setId(__assignedId);

        // Gives the entity the store reference that its relation fields work against.
        attachEntity(entity);
        // Only a ToMany list is written here. If pictures holds some other list type, its contents
        // are not stored by this put.
        if (entity.pictures instanceof ToMany) {
            ToMany<WTPicture> toMany = (ToMany<WTPicture>) entity.pictures;
            // The WTPicture cursor is opened only when the list has pending changes. The finally
            // block closes it even if applying the changes throws.
            if (toMany.internalCheckApplyToDbRequired()) {
                Cursor<WTPicture> targetCursor = getRelationTargetCursor(WTPicture.class);
                try {
                    toMany.internalApplyToDb(this, targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        return __assignedId;
    }

    private void attachEntity(WTLocationPoint entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<WTLocationPoint> {
        @Override
        public Cursor<WTLocationPoint> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WTLocationPointCursor(tx, cursor, boxStore);
        }
    }
}
