/*
 * Writes WTWalkPoint objects into an ObjectBox store. put sends the fields in two collect313311
 * calls. The first, flagged PUT_FLAG_FIRST, carries the two strings, two dates, idx and lat. The
 * second, flagged PUT_FLAG_COMPLETE, carries lon and returns the row id, which is written back
 * into the entity. The nested Factory lets the store build this cursor for a transaction.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class WTWalkPointCursor extends Cursor<WTWalkPoint> {
    /**
     * Shared id reader from WTWalkPoint_; getId delegates to it.
     */
    private final static WTWalkPoint_.WTWalkPointIdGetter ID_GETTER = WTWalkPoint_.__ID_GETTER;

    private final static int __ID_objectId = WTWalkPoint_.objectId.id;
    private final static int __ID_ownerId = WTWalkPoint_.ownerId.id;
    private final static int __ID_created = WTWalkPoint_.created.id;
    private final static int __ID_updated = WTWalkPoint_.updated.id;
    /**
     * idx, lat and lon are primitives, so they are always sent with their ids; only the strings
     * and dates can be left out.
     */
    private final static int __ID_idx = WTWalkPoint_.idx.id;
    private final static int __ID_lat = WTWalkPoint_.lat.id;
    private final static int __ID_lon = WTWalkPoint_.lon.id;

    public WTWalkPointCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WTWalkPoint_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(WTWalkPoint entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(WTWalkPoint entity) {
        // The first call only collects values; the second completes the put and returns the id.
        String objectId = entity.getObjectId();
        int __id1 = objectId != null ? __ID_objectId : 0;
        String ownerId = entity.getOwnerId();
        int __id2 = ownerId != null ? __ID_ownerId : 0;
        Date created = entity.getCreated();
        int __id3 = created != null ? __ID_created : 0;
        Date updated = entity.getUpdated();
        int __id4 = updated != null ? __ID_updated : 0;

        // The unused string and byte-array slots are filled with id 0 and null. Each collect313311
        // call has a single double slot, so lat goes here and lon has to go in the next call.
        collect313311(cursor, 0, PUT_FLAG_FIRST, __id1, objectId, __id2, ownerId, 0, null, 0, null, __id3, __id3 != 0 ? created.getTime() : 0, __id4, __id4 != 0 ? updated.getTime() : 0, __ID_idx, entity.getIdx(), 0, 0, 0, 0, 0, 0, 0, 0, __ID_lat, entity.getLat());

        // Every slot except lon is empty here. entity.getId() of 0 makes the store assign a new
        // id, and that returned id is written back into the entity.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0,  null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_lon, entity.getLon());
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<WTWalkPoint> {
        @Override
        public Cursor<WTWalkPoint> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WTWalkPointCursor(tx, cursor, boxStore);
        }
    }
}
