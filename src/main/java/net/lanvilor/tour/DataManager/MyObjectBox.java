/*
 * Describes the stored schema of five ObjectBox entities and hands it, together with each entity's
 * metadata class, to a BoxStoreBuilder. getModel encodes every entity, its properties, their flags
 * and their id/uid pairs into model bytes. builder passes those bytes to the BoxStoreBuilder
 * constructor and then registers the matching EntityInfo singletons, so each name and id in
 * getModel must agree with the corresponding *_ class. Callers finish configuring the returned
 * builder and build the store from it.
 */
package net.lanvilor.tour.DataManager;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // The model bytes are built fresh on each call and given to the constructor before any
        // entity is registered.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registers five EntityInfo singletons, one for each entity declared in getModel;
        // WTAppStatus_ reports entity id 1, the same id given to WTAppStatus below.
        builder.entity(WTLocationPoint_.__INSTANCE);
        builder.entity(WTWalkPoint_.__INSTANCE);
        builder.entity(WTPicture_.__INSTANCE);
        builder.entity(WTPost_.__INSTANCE);
        builder.entity(WTAppStatus_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Records the highest entity id in use with its uid; both equal WTPost's id(5, ...) below.
        modelBuilder.lastEntityId(5, 7827024023429890581L);
        // Records the highest index id, matching the only index in the model: indexId 1 with the
        // same uid on WTPicture.locationPointId.
        modelBuilder.lastIndexId(1, 5277963216435953821L);
        modelBuilder.lastRelationId(1, 1591606071965302429L);

        // Each entity block follows the same order: name, id and uid, last property id and uid,
        // flags, the properties, then entityDone to close it before the next entity begins.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WTLocationPoint");
        // lastPropertyId must name the highest property id of this entity; here 12 and its uid are
        // those of keuywords.
        entityBuilder.id(2, 2259262575683814379L).lastPropertyId(12, 3764989453763602029L);
        // Objects of this entity are created through their no-arg constructor when read back.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // Each property has a Java name, a storage type, a per-entity id with a uid, and flags; ID
        // marks the long key property.
        entityBuilder.property("id", PropertyType.Long).id(1, 2175789414733729526L).flags(PropertyFlags.ID);
        entityBuilder.property("objectId", PropertyType.String).id(2, 7948093440620863961L);
        entityBuilder.property("ownerId", PropertyType.String).id(3, 2927098889910105071L);
        entityBuilder.property("created", PropertyType.Date).id(4, 821407331309799540L);
        entityBuilder.property("updated", PropertyType.Date).id(5, 4072109460755709757L);
        entityBuilder.property("identifier", PropertyType.String).id(6, 711136099978672929L);
        entityBuilder.property("locationTitle", PropertyType.String).id(7, 5596796309644194595L);
        entityBuilder.property("note", PropertyType.String).id(8, 3531331633792300746L);
        // The doubles here are flagged NOT_NULL, while the String and Date properties carry no
        // flag.
        entityBuilder.property("lat", PropertyType.Double).id(9, 6829268290015790910L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lon", PropertyType.Double).id(10, 6927552511726746161L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("radius", PropertyType.Double).id(11, 6469402412381426928L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("keuywords", PropertyType.String).id(12, 3764989453763602029L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("WTWalkPoint");
        // Last property id 8 is idx, matching its uid below.
        entityBuilder.id(3, 6430354379167701799L).lastPropertyId(8, 5177931057146804997L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 4969996487888293272L).flags(PropertyFlags.ID);
        entityBuilder.property("objectId", PropertyType.String).id(2, 4335967375802318063L);
        entityBuilder.property("ownerId", PropertyType.String).id(3, 7866851623752513296L);
        entityBuilder.property("created", PropertyType.Date).id(4, 3812244700133269386L);
        entityBuilder.property("updated", PropertyType.Date).id(5, 5399076298819555826L);
        entityBuilder.property("lat", PropertyType.Double).id(6, 5492287637138064905L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lon", PropertyType.Double).id(7, 725447423452487676L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("idx", PropertyType.Int).id(8, 5177931057146804997L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("WTPicture");
        // Last property id 9 is the relation property locationPointId, whose uid is repeated here.
        entityBuilder.id(4, 2816871736419341646L).lastPropertyId(9, 2302483050702260000L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 4769215919059689390L).flags(PropertyFlags.ID);
        entityBuilder.property("objectId", PropertyType.String).id(2, 7566227790475431417L);
        entityBuilder.property("ownerId", PropertyType.String).id(3, 2146312115271040934L);
        entityBuilder.property("created", PropertyType.Date).id(4, 2368477807605381669L);
        entityBuilder.property("updated", PropertyType.Date).id(5, 1609826380061291094L);
        entityBuilder.property("path", PropertyType.String).id(6, 7148562315009593931L);
        entityBuilder.property("pictureID", PropertyType.String).id(7, 6488701963256197684L);
        entityBuilder.property("idx", PropertyType.Int).id(8, 4212856526863415872L).flags(PropertyFlags.NOT_NULL);
        // A to-one relation: the stored column locationPointId holds the id of a WTLocationPoint,
        // reached through the relation name locationPoint.
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("locationPointId", "WTLocationPoint", "locationPoint", PropertyType.Relation).id(9, 2302483050702260000L);
        // The relation column is indexed under index id 1. INDEX_PARTIAL_SKIP_ZERO leaves rows
        // with target id 0, meaning no linked point, out of that index. VIRTUAL marks a property
        // that need not have a field of its own in the class.
        propertyBuilder.flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO | PropertyFlags.VIRTUAL).indexId(1, 5277963216435953821L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("WTPost");
        // Last property id 12 is wordPressId, with the same uid.
        entityBuilder.id(5, 7827024023429890581L).lastPropertyId(12, 4305161503339062170L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 6629532473309543968L).flags(PropertyFlags.ID);
        entityBuilder.property("objectId", PropertyType.String).id(2, 5751803974829754440L);
        entityBuilder.property("ownerId", PropertyType.String).id(3, 5663160542694432508L);
        entityBuilder.property("created", PropertyType.Date).id(4, 6575017128455282259L);
        entityBuilder.property("updated", PropertyType.Date).id(5, 3795660151764130199L);
        entityBuilder.property("content", PropertyType.String).id(6, 6834212550815568143L);
        entityBuilder.property("excerpt", PropertyType.String).id(7, 6540453851949633034L);
        entityBuilder.property("postDate", PropertyType.Date).id(8, 7486230429581779587L);
        entityBuilder.property("status", PropertyType.String).id(9, 978000146734398225L);
        entityBuilder.property("title", PropertyType.String).id(10, 1366197332294006876L);
        entityBuilder.property("type", PropertyType.String).id(11, 185026467233759649L);
        // Unlike every other double in the model, wordPressId is not NOT_NULL and is flagged
        // NON_PRIMITIVE_TYPE, so its Java value is a boxed type that may be null.
        entityBuilder.property("wordPressId", PropertyType.Double).id(12, 4305161503339062170L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("WTAppStatus");
        // Entity id 1 is the value WTAppStatus_ reports, and last property id 26 is
        // lastSuccessfulPostFetch, whose uid matches.
        entityBuilder.id(1, 9010061870411774264L).lastPropertyId(26, 751804047898900589L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7068521265531676205L).flags(PropertyFlags.ID);
        // Property ids here are not in listing order (objectId is 15, lastUpdate is 2). An id is a
        // fixed key paired with its uid, not a position, and WTAppStatus_ repeats each of them.
        entityBuilder.property("objectId", PropertyType.String).id(15, 2396573723486970630L);
        entityBuilder.property("ownerId", PropertyType.String).id(16, 7187308801459472433L);
        entityBuilder.property("created", PropertyType.Date).id(17, 8868645395254760320L);
        entityBuilder.property("updated", PropertyType.Date).id(18, 925716347051856522L);
        entityBuilder.property("lastUpdate", PropertyType.Date).id(2, 196870445193292128L);
        entityBuilder.property("lastPostFetch", PropertyType.Date).id(3, 4148909365373263992L);
        entityBuilder.property("latestPostDate", PropertyType.Date).id(4, 524300446953139718L);
        entityBuilder.property("lastSuccessfulPostFetch", PropertyType.Date).id(26, 751804047898900589L);
        entityBuilder.property("mapHeader", PropertyType.String).id(5, 4295838705378832974L);
        entityBuilder.property("mapText", PropertyType.String).id(6, 1884457710090534668L);
        entityBuilder.property("mediaUpdatePath", PropertyType.String).id(7, 7401705246619836549L);
        entityBuilder.property("version", PropertyType.Double).id(8, 458189128440683314L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("centerLat", PropertyType.Double).id(9, 1408017784353455027L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("centerLon", PropertyType.Double).id(10, 4338177863240620394L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("centerRadius", PropertyType.Double).id(11, 7729712522329255931L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("credits", PropertyType.String).id(12, 1913921184277038874L);
        entityBuilder.property("greetingsText", PropertyType.String).id(13, 3774317732030190112L);
        entityBuilder.property("useGeographicMapType", PropertyType.Bool).id(14, 7009471706342887452L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasCredits", PropertyType.Bool).id(19, 4432632426139082121L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasLogin", PropertyType.Bool).id(20, 8947487840982558897L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasNews", PropertyType.Bool).id(21, 921047144037649913L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasMap", PropertyType.Bool).id(22, 5353303937366052516L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasChat", PropertyType.Bool).id(23, 5989854184416456364L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasGoalTracking", PropertyType.Bool).id(24, 4426766849299116799L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasLogs", PropertyType.Bool).id(25, 7374369585596411420L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // Serializes the whole description into the byte array that builder passes to
        // BoxStoreBuilder.
        return modelBuilder.build();
    }
}
