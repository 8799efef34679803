/*
 * Describes the WTAppStatus entity to ObjectBox: its names, entity id, one Property per stored
 * field, the id getter and the cursor factory. The static fields are built in declaration order,
 * so __INSTANCE exists before the properties that refer to it, and __ALL_PROPERTIES is filled only
 * after every property is set. The EntityInfo methods just return these fields, and
 * WTAppStatusCursor reads its property ids from here.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class WTAppStatus_ implements EntityInfo<WTAppStatus> {

	public static final String __DB_NAME = "WTAppStatus";

	/**
	 * Must equal the entity id 1 given to WTAppStatus in MyObjectBox.getModel and the literal
	 * returned by getEntityId.
	 */
	public static final int __ENTITY_ID = 1;

	public static final String __ENTITY_NAME = "WTAppStatus";

	public static final Class<WTAppStatus> __ENTITY_CLASS = WTAppStatus.class;

	/**
	 * Declared before the properties because each Property constructor receives it; if it were
	 * moved below them, they would receive null.
	 */
	public static final WTAppStatus_ __INSTANCE = new WTAppStatus_();

	//Properties
	public static final Property<WTAppStatus> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
	/**
	 * The first number equals the property's index in __ALL_PROPERTIES and the second is its model
	 * property id; for objectId that is index 1 and id 15, as in getModel.
	 */
	public static final Property<WTAppStatus> objectId = new Property<>(__INSTANCE, 1, 15, String.class, "objectId");
	public static final Property<WTAppStatus> ownerId = new Property<>(__INSTANCE, 2, 16, String.class, "ownerId");
	public static final Property<WTAppStatus> created = new Property<>(__INSTANCE, 3, 17, Date.class, "created");
	public static final Property<WTAppStatus> updated = new Property<>(__INSTANCE, 4, 18, Date.class, "updated");
	/**
	 * Model ids do not follow positions: lastUpdate sits at index 5 but has id 2, matching
	 * getModel.
	 */
	public static final Property<WTAppStatus> lastUpdate = new Property<>(__INSTANCE, 5, 2, Date.class, "lastUpdate");
	public static final Property<WTAppStatus> lastPostFetch = new Property<>(__INSTANCE, 6, 3, Date.class, "lastPostFetch");
	public static final Property<WTAppStatus> latestPostDate = new Property<>(__INSTANCE, 7, 4, Date.class, "latestPostDate");
	public static final Property<WTAppStatus> lastSuccessfulPostFetch = new Property<>(__INSTANCE, 8, 26, Date.class, "lastSuccessfulPostFetch");
	public static final Property<WTAppStatus> mapHeader = new Property<>(__INSTANCE, 9, 5, String.class, "mapHeader");
	public static final Property<WTAppStatus> mapText = new Property<>(__INSTANCE, 10, 6, String.class, "mapText");
	public static final Property<WTAppStatus> mediaUpdatePath = new Property<>(__INSTANCE, 11, 7, String.class, "mediaUpdatePath");
	/**
	 * The primitive double and boolean types here correspond to the NOT_NULL properties in the
	 * model.
	 */
	public static final Property<WTAppStatus> version = new Property<>(__INSTANCE, 12, 8, double.class, "version");
	public static final Property<WTAppStatus> centerLat = new Property<>(__INSTANCE, 13, 9, double.class, "centerLat");
	public static final Property<WTAppStatus> centerLon = new Property<>(__INSTANCE, 14, 10, double.class, "centerLon");
	public static final Property<WTAppStatus> centerRadius = new Property<>(__INSTANCE, 15, 11, double.class, "centerRadius");
	public static final Property<WTAppStatus> credits = new Property<>(__INSTANCE, 16, 12, String.class, "credits");
	public static final Property<WTAppStatus> greetingsText = new Property<>(__INSTANCE, 17, 13, String.class, "greetingsText");
	public static final Property<WTAppStatus> useGeographicMapType = new Property<>(__INSTANCE, 18, 14, boolean.class, "useGeographicMapType");
	public static final Property<WTAppStatus> hasCredits = new Property<>(__INSTANCE, 19, 19, boolean.class, "hasCredits");
	public static final Property<WTAppStatus> hasLogin = new Property<>(__INSTANCE, 20, 20, boolean.class, "hasLogin");
	public static final Property<WTAppStatus> hasNews = new Property<>(__INSTANCE, 21, 21, boolean.class, "hasNews");
	public static final Property<WTAppStatus> hasMap = new Property<>(__INSTANCE, 22, 22, boolean.class, "hasMap");
	public static final Property<WTAppStatus> hasChat = new Property<>(__INSTANCE, 23, 23, boolean.class, "hasChat");
	public static final Property<WTAppStatus> hasGoalTracking = new Property<>(__INSTANCE, 24, 24, boolean.class, "hasGoalTracking");
	public static final Property<WTAppStatus> hasLogs = new Property<>(__INSTANCE, 25, 25, boolean.class, "hasLogs");

	/**
	 * The order must follow the index given to each Property, from 0 for id through 25 for
	 * hasLogs.
	 */
	public static final Property[] __ALL_PROPERTIES = {
		id,
		objectId,
		ownerId,
		created,
		updated,
		lastUpdate,
		lastPostFetch,
		latestPostDate,
		lastSuccessfulPostFetch,
		mapHeader,
		mapText,
		mediaUpdatePath,
		version,
		centerLat,
		centerLon,
		centerRadius,
		credits,
		greetingsText,
		useGeographicMapType,
		hasCredits,
		hasLogin,
		hasNews,
		hasMap,
		hasChat,
		hasGoalTracking,
		hasLogs
	};
	
	/**
	 * The long key property; __ID_GETTER reads the same value straight from the object.
	 */
	public static final Property<WTAppStatus> __ID_PROPERTY = id;

	/**
	 * The single factory instance the store uses to open WTAppStatusCursor objects.
	 */
	public static final CursorFactory<WTAppStatus> __CURSOR_FACTORY = new WTAppStatusCursor.Factory();
	
	@Internal
	static final WTAppStatusIdGetter __ID_GETTER = new WTAppStatusIdGetter();

	@Internal
	static final class WTAppStatusIdGetter implements IdGetter<WTAppStatus> {
		@Override
		public long getId(WTAppStatus object) {
			return object.getId();
		}
	}
	
	@Override
	public Class<WTAppStatus> getEntityClass() {
		return __ENTITY_CLASS;
	}
	
	@Override
	public int getEntityId() {
		// Returns the literal 1 rather than __ENTITY_ID, so both must be changed together.
		return 1;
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
	public Property<WTAppStatus>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}
	
	@Override
	public IdGetter<WTAppStatus> getIdGetter() {
		return __ID_GETTER;
	}
	
	@Override
	public CursorFactory<WTAppStatus> getCursorFactory() {
		return __CURSOR_FACTORY;
	}
	
	@Override
	public Property<WTAppStatus> getIdProperty() {
		return __ID_PROPERTY;
	}
	
}
