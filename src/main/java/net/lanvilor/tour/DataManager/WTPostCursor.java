/*
 * Writes WTPost objects into an ObjectBox store. put sends four strings in a first collect call
 * and the remaining strings, three dates and wordPressId in a completing call, then writes the
 * returned id back into the entity. WTPost has no relation fields here, so put neither attaches a
 * store reference nor opens other cursors. The nested Factory lets the store build this cursor for
 * a transaction.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class WTPostCursor extends Cursor<WTPost> {
    /**
     * Shared id reader from WTPost_; getId delegates to it.
     */
    private final static WTPost_.WTPostIdGetter ID_GETTER = WTPost_.__ID_GETTER;

    private final static int __ID_objectId = WTPost_.objectId.id;
    private final static int __ID_ownerId = WTPost_.ownerId.id;
    private final static int __ID_title = WTPost_.title.id;
    private final static int __ID_type = WTPost_.type.id;
    private final static int __ID_content = WTPost_.content.id;
    private final static int __ID_excerpt = WTPost_.excerpt.id;
    private final static int __ID_status = WTPost_.status.id;
    private final static int __ID_created = WTPost_.created.id;
    private final static int __ID_updated = WTPost_.updated.id;
    private final static int __ID_postDate = WTPost_.postDate.id;
    /**
     * wordPressId is a boxed Double, so it can be absent and then gets the same id-0 treatment as
     * the strings and dates.
     */
    private final static int __ID_wordPressId = WTPost_.wordPressId.id;

    public WTPostCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WTPost_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(WTPost entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(WTPost entity) {
        // The first call only collects values; the second completes the put and returns the id.
        String objectId = entity.getObjectId();
        int __id1 = objectId != null ? __ID_objectId : 0;
        String ownerId = entity.getOwnerId();
        int __id2 = ownerId != null ? __ID_ownerId : 0;
        String content = entity.getContent();
        int __id5 = content != null ? __ID_content : 0;
        String excerpt = entity.getExcerpt();
        int __id6 = excerpt != null ? __ID_excerpt : 0;

        // content and excerpt travel first while title and type wait for the second call. Because
        // each value carries its property id, the split does not have to follow the order in
        // WTPost_.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, objectId, __id2, ownerId, __id5, content, __id6, excerpt);

        String status = entity.getStatus();
        int __id7 = status != null ? __ID_status : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String type = entity.getType();
        int __id4 = type != null ? __ID_type : 0;
        Date created = entity.getCreated();
        int __id8 = created != null ? __ID_created : 0;
        Date updated = entity.getUpdated();
        int __id9 = updated != null ? __ID_updated : 0;
        Date postDate = entity.getPostDate();
        int __id10 = postDate != null ? __ID_postDate : 0;
        Double wordPressId = entity.getWordPressId();
        int __id11 = wordPressId != null ? __ID_wordPressId : 0;

        // The three dates go in as epoch milliseconds. A null date or a null wordPressId sends id
        // 0 with value 0, so nothing is stored for it. entity.getId() of 0 lets the store assign a
        // new id, which is returned.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id7, status, __id3, title, __id4, type, 0, null, __id8, __id8 != 0 ? created.getTime() : 0, __id9, __id9 != 0 ? updated.getTime() : 0, __id10, __id10 != 0 ? postDate.getTime() : 0, 0, 0, 0, 0, 0, 0, 0, 0, __id11, __id11 != 0 ? wordPressId.doubleValue() : 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<WTPost> {
        @Override
        public Cursor<WTPost> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WTPostCursor(tx, cursor, boxStore);
        }
    }
}
