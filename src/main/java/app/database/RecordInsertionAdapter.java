/*
 * Supplies Room's EntityInsertionAdapter with the insert SQL and the value binding for one of four
 * tables, chosen once by kind at construction. createQuery returns the statement text, and bind
 * fills its ? placeholders from an entity, numbered from 1 in the same column order, so the two
 * switches must stay in step. Kinds 0, 1 and 2 select Checklist, IssueImage and Question, and any
 * other value selects VehicleDetails.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.entities.ChecklistRecord;
import app.model.entities.IssueImageEntity;
import app.model.entities.QuestionRecord;
import app.model.entities.VehicleDetailsEntity;

/**
 * Insertion adapter for the Checklist, IssueImage, Question and VehicleDetails
 * tables; {@code kind} selects the table.
 */
public final class RecordInsertionAdapter extends EntityInsertionAdapter {
  /**
   * Fixed for each instance; the entity passed to bind must be the class that matches this kind,
   * or the cast throws ClassCastException.
   */
  public final int kind;

  public RecordInsertionAdapter(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    switch(this.kind) {
      case 0:
        ChecklistRecord checklistrecord = (ChecklistRecord)entity;
        // int fields are widened to long, because SQLite integers are bound through bindLong.
        statement.bindLong(1, (long)checklistrecord.checklistTemplateId);
        statement.bindLong(2, (long)checklistrecord.version);
        statement.bindLong(3, checklistrecord.timestamp);
        break;
      case 1:
        IssueImageEntity issueimageentity = (IssueImageEntity)entity;
        statement.bindString(1, issueimageentity.url);
        statement.bindLong(2, (long)issueimageentity.issueId);
        statement.bindLong(3, issueimageentity.timestamp);
        break;
      case 2:
        QuestionRecord questionrecord = (QuestionRecord)entity;
        statement.bindLong(1, (long)questionrecord.questionId);
        // Booleans are stored as 1 for true and 0 for false, matching how readers treat any
        // nonzero value as true.
        statement.bindLong(2, (long)(questionrecord.responseOption ? 1 : 0));
        statement.bindLong(3, (long)(questionrecord.isOtherType ? 1 : 0));
        break;
      default:
        final VehicleDetailsEntity vehicleDetailsEntity = (VehicleDetailsEntity)entity;
        // There are eleven bindings, at positions 1 to 11, which must line up with the eleven
        // columns listed in the VehicleDetails insert below.
        statement.bindString(1, vehicleDetailsEntity.vehicleId);
        statement.bindString(2, vehicleDetailsEntity.registrationNumber);
        statement.bindString(3, vehicleDetailsEntity.vin);
        statement.bindString(4, vehicleDetailsEntity.vehicleName);
        statement.bindString(5, vehicleDetailsEntity.vehicleModel);
        statement.bindString(6, vehicleDetailsEntity.vehicleYear);
        statement.bindLong(7, (long)(vehicleDetailsEntity.vehicleChecklistCompleted ? 1 : 0));
        statement.bindLong(8, (long)vehicleDetailsEntity.unresolvedIssueCount);
        statement.bindString(9, vehicleDetailsEntity.imageUrl);
        statement.bindString(10, vehicleDetailsEntity.accessToken);
        statement.bindString(11, vehicleDetailsEntity.applicationId);
    }
  }

  @Override
  public String createQuery() {
    switch(this.kind) {
      case 0:
        // With OR ABORT, a constraint conflict such as a duplicate key aborts the statement, and
        // the insert call throws.
        return "INSERT OR ABORT INTO `Checklist` (`checklistTemplateId`,`version`,`timestamp`) VALUES (?,?,?)";
      case 1:
        return "INSERT OR ABORT INTO `IssueImage` (`url`,`issueId`,`timestamp`) VALUES (?,?,?)";
      case 2:
        // With OR REPLACE, an existing Question row with a conflicting key is replaced instead of
        // raising an error.
        return "INSERT OR REPLACE INTO `Question` (`questionId`,`responseOption`,`isOtherType`) VALUES (?,?,?)";
      default:
        return "INSERT OR ABORT INTO `VehicleDetails` (`vehicleId`,`registrationNumber`,`vin`,`vehicleName`,`vehicleModel`,`vehicleYear`,`vehicleChecklistCompleted`,`unresolvedIssueCount`,`imageUrl`,`accessToken`,`applicationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
  }
}
