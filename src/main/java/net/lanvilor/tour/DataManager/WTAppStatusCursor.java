/*
 * Writes one WTAppStatus into the store as a flat record. put reads each property through the
 * entity's getters, turns Dates into epoch milliseconds and booleans into 1 or 0, and feeds them
 * to the native record in four collect calls. The first call is flagged PUT_FLAG_FIRST and the
 * last PUT_FLAG_COMPLETE, and the id the last call returns is written back onto the entity.
 * Property ids come from WTAppStatus_, and Factory is how the store obtains instances of this
 * cursor.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class WTAppStatusCursor extends Cursor<WTAppStatus> {
	/**
	 * Reads the key through WTAppStatus_'s getter, which calls getId on the entity.
	 */
	private static final WTAppStatus_.WTAppStatusIdGetter ID_GETTER = WTAppStatus_.__ID_GETTER;
	
	/**
	 * Property ids are copied from WTAppStatus_, so they follow the model there; for example,
	 * objectId resolves to 15 and lastUpdate to 2.
	 */
	private static final int __ID_objectId = WTAppStatus_.objectId.id;
	private static final int __ID_ownerId = WTAppStatus_.ownerId.id;
	private static final int __ID_created = WTAppStatus_.created.id;
	private static final int __ID_updated = WTAppStatus_.updated.id;
	private static final int __ID_lastUpdate = WTAppStatus_.lastUpdate.id;
	private static final int __ID_lastPostFetch = WTAppStatus_.lastPostFetch.id;
	private static final int __ID_latestPostDate = WTAppStatus_.latestPostDate.id;
	private static final int __ID_lastSuccessfulPostFetch = WTAppStatus_.lastSuccessfulPostFetch.id;
	private static final int __ID_mapHeader = WTAppStatus_.mapHeader.id;
	private static final int __ID_mapText = WTAppStatus_.mapText.id;
	private static final int __ID_mediaUpdatePath = WTAppStatus_.mediaUpdatePath.id;
	private static final int __ID_version = WTAppStatus_.version.id;
	private static final int __ID_centerLat = WTAppStatus_.centerLat.id;
	private static final int __ID_centerLon = WTAppStatus_.centerLon.id;
	private static final int __ID_centerRadius = WTAppStatus_.centerRadius.id;
	private static final int __ID_credits = WTAppStatus_.credits.id;
	private static final int __ID_greetingsText = WTAppStatus_.greetingsText.id;
	private static final int __ID_useGeographicMapType = WTAppStatus_.useGeographicMapType.id;
	private static final int __ID_hasCredits = WTAppStatus_.hasCredits.id;
	private static final int __ID_hasLogin = WTAppStatus_.hasLogin.id;
	private static final int __ID_hasNews = WTAppStatus_.hasNews.id;
	private static final int __ID_hasMap = WTAppStatus_.hasMap.id;
	private static final int __ID_hasChat = WTAppStatus_.hasChat.id;
	private static final int __ID_hasGoalTracking = WTAppStatus_.hasGoalTracking.id;
	private static final int __ID_hasLogs = WTAppStatus_.hasLogs.id;

	public WTAppStatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, WTAppStatus_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(WTAppStatus entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public final long put(WTAppStatus entity) {
		String objectId = entity.getObjectId();
		// A property id of 0 marks an empty slot, so a null value is passed with id 0 and left out
		// of the record instead of being stored.
		int __id1 = objectId != null ? __ID_objectId : 0;
		String ownerId = entity.getOwnerId();
		int __id2 = ownerId != null ? __ID_ownerId : 0;
		String mapHeader = entity.getMapHeader();
		int __id6 = mapHeader != null ? __ID_mapHeader : 0;
		String mapText = entity.getMapText();
		int __id7 = mapText != null ? __ID_mapText : 0;

		// Opens the record. The order of the four calls matters because only the first starts the
		// record and only the last completes it.
		collect400000(cursor, 0, PUT_FLAG_FIRST,
				__id1, objectId, __id2, ownerId, __id6, mapHeader, __id7, mapText);

		String mediaUpdatePath = entity.getMediaUpdatePath();
		int __id8 = mediaUpdatePath != null ? __ID_mediaUpdatePath : 0;
		String credits = entity.getCredits();
		int __id10 = credits != null ? __ID_credits : 0;
		String greetingsText = entity.getGreetingsText();
		int __id11 = greetingsText != null ? __ID_greetingsText : 0;
		Date created = entity.getCreated();
		int __id3 = created != null ? __ID_created : 0;
		Date updated = entity.getUpdated();
		int __id4 = updated != null ? __ID_updated : 0;
		Date lastUpdate = entity.getLastUpdate();
		int __id5 = lastUpdate != null ? __ID_lastUpdate : 0;

		// Nullable Dates call getTime() only when their id is non-zero, since calling it on null
		// would throw; the unused slots are filled with 0 and null.
		collect313311(cursor, 0, 0,
				__id8, mediaUpdatePath, __id10, credits, __id11, greetingsText, 0, null,
				__id3, __id3 != 0 ? created.getTime() : 0, __id4, __id4 != 0 ? updated.getTime() : 0, __id5, __id5 != 0 ? lastUpdate.getTime() : 0,
				__ID_useGeographicMapType, entity.getUseGeographicMapType() ? 1 : 0, __ID_hasCredits, entity.getHasCredits() ? 1 : 0, __ID_hasLogin, entity.getHasLogin() ? 1 : 0, 0, 0,
				__ID_version, entity.getVersion());

		Date lastPostFetch = entity.getLastPostFetch();
		int __id14 = lastPostFetch != null ? __ID_lastPostFetch : 0;
		Date latestPostDate = entity.getLatestPostDate();
		int __id15 = latestPostDate != null ? __ID_latestPostDate : 0;
		Date lastSuccessfulPostFetch = entity.getLastSuccessfulPostFetch();
		int __id26 = lastSuccessfulPostFetch != null ? __ID_lastSuccessfulPostFetch : 0;

		// This middle call, with flags 0, adds to the open record; all its string slots are empty.
		collect313311(cursor, 0, 0,
				0, null, 0, null, 0, null, 0, null,
				__id14, __id14 != 0 ? lastPostFetch.getTime() : 0, __id15, __id15 != 0 ? latestPostDate.getTime() : 0, __id26, __id26 != 0 ? lastSuccessfulPostFetch.getTime() : 0,
				__ID_hasNews, entity.getHasNews() ? 1 : 0, __ID_hasMap, entity.getHasMap() ? 1 : 0, __ID_hasChat, entity.getHasChat() ? 1 : 0, 0, 0,
				__ID_centerLat, entity.getCenterLat());

		// Completes the record under entity.getId(). The store returns the id the record was saved
		// under, which is a fresh id when the entity's id is 0.
		long __assignedId = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE,
				__ID_hasGoalTracking, entity.getHasGoalTracking() ? 1 : 0, __ID_hasLogs, entity.getHasLogs() ? 1 : 0, 0, 0, 0, 0, 0, 0,
				__ID_centerLon, entity.getCenterLon(), __ID_centerRadius, entity.getCenterRadius(), 0, 0);

		// Writing the id back lets a later put of the same object update that record.
		entity.setId(__assignedId);
		return __assignedId;
	}

	@Internal
	static final class Factory implements CursorFactory<WTAppStatus> {
		@Override
		public Cursor<WTAppStatus> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new WTAppStatusCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}
}
