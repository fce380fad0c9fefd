/*
 * Writes four kinds of records into Room tables through one insertion adapter, where kind picks
 * both the INSERT OR REPLACE statement from createQuery and the matching branch in bind. Room
 * prepares the statement from createQuery and then calls bind for each entity, so each branch's
 * parameter indexes must follow the column order of its query. Nested objects and lists are turned
 * into JSON strings by Moshi adapters that are reached by casting the owner object, so owner must
 * be the type each branch expects.
 */
package app.datasource

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import app.room.dao.AdapterRegistry
import app.room.dao.BatchUploader
import app.database.ChecklistDaoHolder
import app.database.ExportRepository
import app.telemetry.bridge.Logger2
import com.squareup.moshi.JsonAdapter
import app.model.entities.IssueEntity
import alverio.FleetVehicleHealthIssueEntity
import alverio.FleetVehicleHealthSummaryEntity

// kind selects the entity type and table this adapter writes
class FleetEntityInserter(
	private val owner: Any,
	database: RoomDatabase,
	private val kind: Int
) : EntityInsertionAdapter<Any>(database) {

	/**
	 * Fills the 1-based placeholders of the statement for the same kind. If entity or owner does
	 * not match kind, a cast throws ClassCastException.
	 */
	override fun bind(statement: SupportSQLiteStatement, entity: Any) {
		when (kind) {
			0 -> {
				val vehicle = entity as VehicleEntity
				statement.bindString(1, vehicle.vin)
				statement.bindString(2, vehicle.id)
				statement.bindString(3, vehicle.name)
				statement.bindString(4, vehicle.model)
				statement.bindString(5, vehicle.year)
				// Nullable fields bind SQL NULL, so segment_id reads back as null rather than as
				// an empty string.
				vehicle.segmentId?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
				vehicle.subscriptionType?.let {
					// The enum is stored as text produced by the owner's helper, so kind 0
					// requires owner to be an AppDataHelper.
					statement.bindString(7, AppDataHelper.subscriptionTypeToString(owner as AppDataHelper, it))
				} ?: statement.bindNull(7)
			}
			1 -> {
				val issue = entity as IssueEntity
				statement.bindLong(1, issue.parentQuestionId.toLong())
				statement.bindLong(2, issue.issueQuestionId.toLong())
				statement.bindLong(3, issue.issueId.toLong())
				statement.bindLong(4, issue.existingIssueId.toLong())
				statement.bindString(5, issue.issueResponseOption)
				statement.bindString(6, issue.issueResponseText)
				// issueState is stored as an integer: true becomes 1, false becomes 0, and null
				// stays NULL.
				val issueState = issue.issueState?.let { if (it) 1 else 0 }
				issueState?.let { statement.bindLong(7, it.toLong()) } ?: statement.bindNull(7)
				// The images list is serialized through the delegate of the owner's mappings. A
				// null JSON result is stored as an empty string, not as NULL.
				val json = (((owner as ChecklistDaoHolder).mappings as Logger2).delegate as JsonAdapter<Any?>).toJson(issue.images)
				statement.bindString(8, json ?: "")
				issue.clientReference?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
			}
			2 -> {
				val issue = entity as FleetVehicleHealthIssueEntity
				statement.bindString(1, issue.vin)
				statement.bindString(2, issue.name)
				statement.bindString(3, issue.issueId)
				statement.bindString(4, issue.sourceId)
				statement.bindString(5, issue.description)
				statement.bindString(6, issue.createdDate)
				// Kinds 2 and 3 reach the same converter type through different owners:
				// BatchUploader here and AdapterRegistry for summaries.
				val converters = (owner as BatchUploader).callFactory as ExportRepository
				// Enums are stored by constant name, so the stored text depends on the name and
				// not on the ordinal.
				statement.bindString(7, issue.severity.name)
				statement.bindString(8, issue.issueSource.name)
				statement.bindString(9, issue.recommendedAction)
				// imageIds is cast to List<String> and written as a JSON array by the adapter
				// built from stringType.
				val imageIds = converters.moshi.adapter<List<String>>(converters.stringType).toJson(issue.imageIds as List<String>)
				statement.bindString(10, imageIds)
				// A missing serviceRuleReference is written as an empty string, so this column
				// never receives SQL NULL here.
				val serviceRuleReference = issue.serviceRuleReference?.let { converters.adapterFor(ServiceRuleReference::class.java).toJson(it) }
				statement.bindString(11, serviceRuleReference ?: "")
				val reminder = converters.serializeIssueReminderDetails(issue.issueReminderDetails)
				statement.bindString(12, reminder)
			}
			else -> {
				// Any kind other than 0, 1 or 2 falls through to this branch, so an unexpected
				// kind writes into FleetVehicleHealthSummary.
				val summary = entity as FleetVehicleHealthSummaryEntity
				statement.bindString(1, summary.vin)
				statement.bindString(2, summary.segmentId)
				statement.bindString(3, summary.name)
				statement.bindString(4, summary.manufacturer)
				statement.bindString(5, summary.uuid)
				statement.bindString(6, summary.model)
				statement.bindString(7, summary.modelYear)
				// In this branch the converter object is the owner's moshi field cast to
				// ExportRepository.
				val converters = (owner as AdapterRegistry).moshi as ExportRepository
				statement.bindString(8, summary.healthStatus.name)
				statement.bindString(9, summary.fuelType)
				val rangeInfo = summary.vehicleRangeLevelInfo?.let { converters.adapterFor(VehicleRangeLevelInfo::class.java).toJson(it) }
				statement.bindString(10, rangeInfo ?: "")
				// vehicleImage is passed to toJson even when it is null, and a null result is
				// stored as an empty string.
				val image = converters.adapterFor(VehicleImage::class.java).toJson(summary.vehicleImage)
				statement.bindString(11, image ?: "")
			}
		}
	}

	/**
	 * The column order here fixes the placeholder positions. For example, in kind 1 issueState is
	 * the seventh column, so bind puts it at index 7.
	 */
	override fun createQuery(): String = when (kind) {
		// With INSERT OR REPLACE, a row that matches an existing key is deleted and rewritten
		// instead of failing with a constraint error.
		0 -> "INSERT OR REPLACE INTO `fleet` (`vin`,`id`,`name`,`model`,`year`,`segment_id`,`subscription_type`) VALUES (?,?,?,?,?,?,?)"
		1 -> "INSERT OR REPLACE INTO `Issue` (`parentQuestionId`,`issueQuestionId`,`issueId`,`existingIssueId`,`issueResponseOption`,`issueResponseText`,`issueState`,`images`,`clientReference`) VALUES (?,?,?,?,?,?,?,?,?)"
		2 -> "INSERT OR REPLACE INTO `FleetVehicleHealthIssue` (`vin`,`name`,`issueId`,`sourceId`,`description`,`createdDate`,`severity`,`issueSource`,`recommendedAction`,`imageIds`,`serviceRuleReference`,`issueReminderDetails`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
		else -> "INSERT OR REPLACE INTO `FleetVehicleHealthSummary` (`vin`,`segmentId`,`name`,`manufacturer`,`uuid`,`model`,`modelYear`,`healthStatus`,`fuelType`,`vehicleRangeLevelInfo`,`vehicleImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
	}
}
