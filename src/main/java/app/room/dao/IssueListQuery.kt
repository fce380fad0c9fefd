/*
 * Runs one prepared Room query on the owner's database and maps rows of vehicle health issues into
 * entities, with queryCase choosing the shape of the result. Cases 0, 1 and any other value read
 * every row into a list of FleetVehicleHealthIssueEntity. Case 2 runs inside a transaction,
 * collects the VINs, has the owner fill in a UUID for each, and pairs only the first row with its
 * UUID. Each case closes the cursor and releases the query in a finally block, so one instance
 * serves one call. Severity, image ids, service rule reference and reminder details are converted
 * through the owner's callFactory, cast to ExportRepository.
 */
package app.room.dao

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import alverio.FleetVehicleHealthIssueEntity
import alverio.FleetVehicleIssueWithUUID
import app.database.ExportRepository
import java.util.concurrent.Callable

/**
 * Holds three things: the owner whose databaseRef, callFactory and loadUuidsByVin are used; the
 * query to run and then release; and the case number that picks the branch of call.
 */
internal class IssueListQuery(
    private val owner: BatchUploader,
    private val query: RoomSQLiteQuery,
    private val queryCase: Int
) : Callable<Any?> {

    /**
     * Returns Any? because the branches differ. Cases 0, 1 and others give a List of
     * FleetVehicleHealthIssueEntity, and case 2 gives a nullable FleetVehicleIssueWithUUID, so the
     * caller must cast to match the queryCase it passed in.
     */
    override fun call(): Any? {
        // Cases 0, 1 and the else branch have the same body; only case 2 differs. For example,
        // queryCase 5 falls into else and yields a list just as case 0 does.
        when (queryCase) {
            0 -> {
                val db = owner.databaseRef
                // The cast throws ClassCastException if callFactory is not an ExportRepository,
                // and it does so before any cursor is opened.
                val callFactory = owner.callFactory as ExportRepository
                // The cursor is opened outside the try, so a failure here skips the finally below;
                // from the next line on, that finally closes the cursor and releases the query.
                val cursor = query(db, query, false, null)
                return try {
                    // Each lookup throws if its column is missing from the result, so the SELECT
                    // must return all twelve named columns, in any order. The indices are resolved
                    // once and reused for every row.
                    val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "vin")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "name")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "issueId")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "sourceId")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "description")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "createdDate")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "severity")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(cursor, "issueSource")

                    val columnIndexOrThrow9 =
                        getColumnIndexOrThrow(cursor, "recommendedAction")
                    val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor, "imageIds")
                    val columnIndexOrThrow11 =
                        getColumnIndexOrThrow(cursor, "serviceRuleReference")
                    val columnIndexOrThrow12 =
                        getColumnIndexOrThrow(cursor, "issueReminderDetails")
                    // Presized to cursor.count so the list does not regrow; a result with no rows
                    // gives an empty list, not null.
                    val list = ArrayList<FleetVehicleHealthIssueEntity>(cursor.count)

                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one, and the loop stops when no rows are left.
                    while (cursor.moveToNext()) {
                        // IssueSource.valueOf throws unless the stored text exactly matches a
                        // constant name, and a null service rule reference throws
                        // IllegalStateException. Either one aborts the whole list, though the
                        // finally still runs.
                        list.add(
                            FleetVehicleHealthIssueEntity(
                                vin = cursor.getString(columnIndexOrThrow),
                                name = cursor.getString(columnIndexOrThrow2),
                                issueId = cursor.getString(columnIndexOrThrow3),
                                sourceId = cursor.getString(columnIndexOrThrow4),
                                description = cursor.getString(columnIndexOrThrow5),
                                createdDate = cursor.getString(columnIndexOrThrow6),
                                severity = callFactory.toVehicleHealthCategory(cursor.getString(columnIndexOrThrow7)),
                                issueSource = IssueSource.valueOf(cursor.getString(columnIndexOrThrow8)),
                                recommendedAction = cursor.getString(columnIndexOrThrow9),
                                imageIds = callFactory.toImageIdList(cursor.getString(columnIndexOrThrow10)),
                                serviceRuleReference = callFactory.toServiceRuleReference(cursor.getString(columnIndexOrThrow11))
                                    ?: throw IllegalStateException("Expected NON-NULL 'com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference', but it was NULL."),
                                issueReminderDetails = callFactory.toIssueReminderDetailsList(cursor.getString(columnIndexOrThrow12))
                            )
                        )
                    }
                    list
                } finally {
                    // These run even when mapping throws. Once release has run, the query no
                    // longer belongs to this instance, so the same IssueListQuery is meant for a
                    // single call.
                    cursor.close()
                    query.release()
                }
            }

            // Same mapping as case 0, row for row. Any change to the columns or conversions must
            // be repeated in case 0, here and in the else branch.
            1 -> {
                val db = owner.databaseRef
                val callFactory = owner.callFactory as ExportRepository
                val cursor = query(db, query, false, null)
                return try {
                    val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "vin")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "name")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "issueId")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "sourceId")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "description")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "createdDate")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "severity")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(cursor, "issueSource")

                    val columnIndexOrThrow9 =
                        getColumnIndexOrThrow(cursor, "recommendedAction")
                    val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor, "imageIds")
                    val columnIndexOrThrow11 =
                        getColumnIndexOrThrow(cursor, "serviceRuleReference")
                    val columnIndexOrThrow12 =
                        getColumnIndexOrThrow(cursor, "issueReminderDetails")
                    val list = ArrayList<FleetVehicleHealthIssueEntity>(cursor.count)

                    while (cursor.moveToNext()) {
                        list.add(
                            FleetVehicleHealthIssueEntity(
                                vin = cursor.getString(columnIndexOrThrow),
                                name = cursor.getString(columnIndexOrThrow2),
                                issueId = cursor.getString(columnIndexOrThrow3),
                                sourceId = cursor.getString(columnIndexOrThrow4),
                                description = cursor.getString(columnIndexOrThrow5),
                                createdDate = cursor.getString(columnIndexOrThrow6),
                                severity = callFactory.toVehicleHealthCategory(cursor.getString(columnIndexOrThrow7)),
                                issueSource = IssueSource.valueOf(cursor.getString(columnIndexOrThrow8)),
                                recommendedAction = cursor.getString(columnIndexOrThrow9),
                                imageIds = callFactory.toImageIdList(cursor.getString(columnIndexOrThrow10)),
                                serviceRuleReference = callFactory.toServiceRuleReference(cursor.getString(columnIndexOrThrow11))
                                    ?: throw IllegalStateException("Expected NON-NULL 'com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference', but it was NULL."),
                                issueReminderDetails = callFactory.toIssueReminderDetailsList(cursor.getString(columnIndexOrThrow12))
                            )
                        )
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
            }

            // Returns at most one issue paired with the UUID of its VIN, or null when the query
            // gives no rows.
            2 -> {
                val db = owner.databaseRef
                val callFactory = owner.callFactory as ExportRepository
                // The transaction stays open across the cursor, the owner's UUID lookup and the
                // row mapping. endTransaction in the outer finally commits only if
                // setTransactionSuccessful was reached, and otherwise rolls back.
                db.beginTransaction()
                try {
                    val cursor = query(db, query, true, null)
                    try {
                        val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "vin")
                        val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "name")
                        val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "issueId")
                        val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "sourceId")
                        val columnIndexOrThrow5 =
                            getColumnIndexOrThrow(cursor, "description")
                        val columnIndexOrThrow6 =
                            getColumnIndexOrThrow(cursor, "createdDate")
                        val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "severity")
                        val columnIndexOrThrow8 =
                            getColumnIndexOrThrow(cursor, "issueSource")

                        val columnIndexOrThrow9 =
                            getColumnIndexOrThrow(cursor, "recommendedAction")
                        val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor, "imageIds")
                        val columnIndexOrThrow11 =
                            getColumnIndexOrThrow(cursor, "serviceRuleReference")
                        val columnIndexOrThrow12 =
                            getColumnIndexOrThrow(cursor, "issueReminderDetails")
                        // Collect the VINs first, then fill in their UUIDs in one lookup
                        val loadedUuidMap = ArrayMap<String, String?>()
                        // First pass over all rows. Each VIN becomes a key with a null value, and
                        // repeated VINs collapse into one key, so the lookup gets each VIN once.
                        while (cursor.moveToNext()) {
                            val vin = cursor.getString(columnIndexOrThrow)
                            loadedUuidMap.put(vin, null)
                        }
                        // Puts the cursor back before the first row, since the first pass ran it
                        // to the end.
                        cursor.moveToPosition(-1)
                        // The map's values are read after this call. A VIN left at null fails the
                        // mapping of its row below.
                        owner.loadUuidsByVin(loadedUuidMap)
                        // Stays null when the cursor has no rows, and that null is what call then
                        // returns.
                        var item: FleetVehicleIssueWithUUID? = null
                        // Only the first row is mapped; later rows add their VINs to the lookup
                        // but are not returned. For example, rows with VINs A, A, B give a map
                        // with keys A and B, and only the first A row is paired.
                        if (cursor.moveToFirst()) {
                            val tmpIssue = FleetVehicleHealthIssueEntity(
                                vin = cursor.getString(columnIndexOrThrow),
                                name = cursor.getString(columnIndexOrThrow2),
                                issueId = cursor.getString(columnIndexOrThrow3),
                                sourceId = cursor.getString(columnIndexOrThrow4),
                                description = cursor.getString(columnIndexOrThrow5),
                                createdDate = cursor.getString(columnIndexOrThrow6),
                                severity = callFactory.toVehicleHealthCategory(cursor.getString(columnIndexOrThrow7)),
                                issueSource = IssueSource.valueOf(cursor.getString(columnIndexOrThrow8)),
                                recommendedAction = cursor.getString(columnIndexOrThrow9),
                                imageIds = callFactory.toImageIdList(cursor.getString(columnIndexOrThrow10)),
                                serviceRuleReference = callFactory.toServiceRuleReference(cursor.getString(columnIndexOrThrow11))
                                    ?: throw IllegalStateException("Expected NON-NULL 'com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference', but it was NULL."),
                                issueReminderDetails = callFactory.toIssueReminderDetailsList(cursor.getString(columnIndexOrThrow12))
                            )
                            val tmpUuid = loadedUuidMap[cursor.getString(columnIndexOrThrow)]
                                ?: throw IllegalStateException("Relationship item 'uuid' was expected to be NON-NULL but is NULL.")
                            item = FleetVehicleIssueWithUUID(tmpIssue, tmpUuid)
                        }
                        // Reached only if every step above succeeded; an exception skips it, so
                        // endTransaction then rolls back.
                        db.setTransactionSuccessful()
                        return item
                    } finally {
                        // The inner finally closes the cursor and releases the query before the
                        // outer finally ends the transaction.
                        cursor.close()
                        query.release()
                    }
                } finally {
                    db.endTransaction()
                }
            }

            else -> {
                // Fallback for every queryCase other than 0, 1 and 2; its body matches case 0.
                val db = owner.databaseRef
                val callFactory = owner.callFactory as ExportRepository
                val cursor = query(db, query, false, null)
                return try {
                    val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "vin")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "name")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "issueId")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "sourceId")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "description")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "createdDate")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "severity")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(cursor, "issueSource")

                    val columnIndexOrThrow9 =
                        getColumnIndexOrThrow(cursor, "recommendedAction")
                    val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor, "imageIds")
                    val columnIndexOrThrow11 =
                        getColumnIndexOrThrow(cursor, "serviceRuleReference")
                    val columnIndexOrThrow12 =
                        getColumnIndexOrThrow(cursor, "issueReminderDetails")
                    val list = ArrayList<FleetVehicleHealthIssueEntity>(cursor.count)

                    while (cursor.moveToNext()) {
                        list.add(
                            FleetVehicleHealthIssueEntity(
                                vin = cursor.getString(columnIndexOrThrow),
                                name = cursor.getString(columnIndexOrThrow2),
                                issueId = cursor.getString(columnIndexOrThrow3),
                                sourceId = cursor.getString(columnIndexOrThrow4),
                                description = cursor.getString(columnIndexOrThrow5),
                                createdDate = cursor.getString(columnIndexOrThrow6),
                                severity = callFactory.toVehicleHealthCategory(cursor.getString(columnIndexOrThrow7)),
                                issueSource = IssueSource.valueOf(cursor.getString(columnIndexOrThrow8)),
                                recommendedAction = cursor.getString(columnIndexOrThrow9),
                                imageIds = callFactory.toImageIdList(cursor.getString(columnIndexOrThrow10)),
                                serviceRuleReference = callFactory.toServiceRuleReference(cursor.getString(columnIndexOrThrow11))
                                    ?: throw IllegalStateException("Expected NON-NULL 'com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference', but it was NULL."),
                                issueReminderDetails = callFactory.toIssueReminderDetailsList(cursor.getString(columnIndexOrThrow12))
                            )
                        )
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        }
    }
}
