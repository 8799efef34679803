/*
 * Writes WTPicture objects into an ObjectBox store. put first stores the locationPoint to-one's
 * target through a WTLocationPoint cursor when that target still needs storing. It then sends the
 * fields in two collect calls, the second flagged PUT_FLAG_COMPLETE, and writes the returned id
 * back into the entity. The target's id is stored as locationPointId, so the target put has to
 * come before the completing call. The nested Factory lets the store build this cursor.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class WTPictureCursor extends Cursor<WTPicture> {
    private final static WTPicture_.WTPictureIdGetter ID_GETTER = WTPicture_.__ID_GETTER;

    private final static int __ID_objectId = WTPicture_.objectId.id;
    private final static int __ID_ownerId = WTPicture_.ownerId.id;
    private final static int __ID_pictureID = WTPicture_.pictureID.id;
    private final static int __ID_path = WTPicture_.path.id;
    /**
     * locationPointId is not read from a field getter; put takes it from the to-one's target id.
     */
    private final static int __ID_locationPointId = WTPicture_.locationPointId.id;
    private final static int __ID_created = WTPicture_.created.id;
    private final static int __ID_updated = WTPicture_.updated.id;
    private final static int __ID_idx = WTPicture_.idx.id;

    public WTPictureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WTPicture_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(WTPicture entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(WTPicture entity) {
        // A new related location point is stored first so that its id can be referenced.
        ToOne<WTLocationPoint> locationPoint = entity.locationPoint;
        if (locationPoint != null && locationPoint.internalRequiresPutTarget()) {
            // The finally block closes the target cursor even if storing the location point
            // throws, so the picture put still leaves no cursor open.
            io.objectbox.Cursor<WTLocationPoint> targetCursor = getRelationTargetCursor(WTLocationPoint.class);
            try {
                locationPoint.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String objectId = entity.getObjectId();
        int __id1 = objectId != null ? __ID_objectId : 0;
        String ownerId = entity.getOwnerId();
        int __id2 = ownerId != null ? __ID_ownerId : 0;
        String path = entity.getPath();
        int __id3 = path != null ? __ID_path : 0;
        String pictureID = entity.getPictureID();
        int __id4 = pictureID != null ? __ID_pictureID : 0;

        // Here path comes before pictureID, the reverse of their property order. This is harmless
        // because each string travels with its own property id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, objectId, __id2, ownerId, __id3, path, __id4, pictureID);

        Date created = entity.getCreated();
        int __id7 = created != null ? __ID_created : 0;
        Date updated = entity.getUpdated();
        int __id8 = updated != null ? __ID_updated : 0;

        // The target id goes into a long slot tagged with locationPointId. The earlier target put
        // gives a new location point its id before this read. created and updated go in as epoch
        // milliseconds, or id 0 when null, and idx follows. entity.getId() of 0 makes the store
        // assign a new id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_locationPointId, entity.locationPoint.getTargetId(), __id7, __id7 != 0 ? created.getTime() : 0, __id8, __id8 != 0 ? updated.getTime() : 0, __ID_idx, entity.getIdx(), 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        // The store reference is set after the id is known; the entity's relation fields use it.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(WTPicture entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<WTPicture> {
        @Override
        public Cursor<WTPicture> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WTPictureCursor(tx, cursor, boxStore);
        }
    }
}
