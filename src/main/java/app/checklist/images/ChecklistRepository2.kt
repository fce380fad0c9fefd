/*
 * Implements the checklist repository by joining a remote source, local Room tables and mappers.
 * Fetch calls pass the current time zone offset (plus the default locale name for the localized
 * fetch) to the network source and map each successful result into domain models. Answers are
 * saved locally as question records and issue entities, which submitChecklist later reads back,
 * posts and then clears together with the vehicle details cache. loadQuestionResponses rebuilds
 * per-question responses from a joined query, and the same list feeds both the posted checklist
 * and the returned flag.
 */
package app.checklist.images

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.config4.ConfigProvider
import app.database.ChecklistDaoDataSource
import app.database.DatabaseCallable
import app.database.UpdateCallable
import app.issues.IssueImageSource
import app.locale.LocaleUtils
import media.MediaSourceSetter
import app.model.entities.IssueEntity
import app.model.entities.QuestionIssuesEntity
import app.model.entities.QuestionRecord
import app.notify.NotificationHelper
import app.memory.VehicleDetailsCachePreferences
import checklist2.ChecklistPostMapper
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ChecklistOpenIssues
import com.melbevan.weldevex.lib.model.checklist.ChecklistStatus
import com.melbevan.weldevex.lib.model.checklist.ChecklistSubmit
import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse
import issue.mapping.IssueMapper

class ChecklistRepository2(
	private val checklistNetworkDataSource: IssueImageSource,
	private val checklistDaoDataSource: ChecklistDaoDataSource,
	private val questionIssueDaoDataSource: ChecklistDaoDataSource,
	private val checklistSubmitMapper: IssueMapper,
	private val questionIssueMapper: ChecklistPostMapper,
	private val checklistPostMapper: ChecklistPostMapper,
	private val loadChecklistMapper: MediaSourceSetter,
	private val timeOffset: NotificationHelper,
	private val localeProvider: LocaleUtils,
	private val configProvider: ConfigProvider,
	private val vehicleDetailsCachePreferences: VehicleDetailsCachePreferences
) : ChecklistRepository {

	override suspend fun fetchChecklist(vehicleId: String): ResultType<Checklist> {
		// The offset is read fresh on every call rather than stored, so each request reflects the
		// device's zone at that moment.
		val timeZoneOffset = NotificationHelper.currentTimeZoneOffset(timeOffset)
		return checklistNetworkDataSource.fetchChecklist(vehicleId, timeZoneOffset)
				.map { checklistResponse -> loadChecklistMapper.invoke(checklistResponse) }
	}

	override suspend fun fetchChecklistForLocale(vehicleId: String): ResultType<Checklist> =
			checklistNetworkDataSource.fetchChecklistForLocale(vehicleId, NotificationHelper.currentTimeZoneOffset(timeOffset), localeProvider.getDefaultLocaleName())
					.map { checklist -> loadChecklistMapper.invoke(checklist) }

	override suspend fun fetchChecklistImage(imageUrl: String): ResultType<Any> =
			checklistNetworkDataSource.fetchChecklistImage(imageUrl).map { imageResponse -> imageResponse.bytes() }

	override suspend fun fetchStatus(vehicleId: String): ResultType<ChecklistStatus> =
			checklistNetworkDataSource.fetchStatus(vehicleId).map(ResponseMapper.checklistStatusMapper)

	override suspend fun fetchOpenIssues(): ResultType<ChecklistOpenIssues> =
			checklistNetworkDataSource.fetchOpenIssues().map(ResponseMapper.openIssuesMapper)

	/**
	 * Issues and question responses are both read from local storage before anything is sent, so
	 * the post carries exactly what was saved up to this point.
	 */
	override suspend fun submitChecklist(vehicleId: String): ResultType<Boolean> {
		val issuesForQuestions = checklistDaoDataSource.issuesForQuestions()
		val questionResponses = loadQuestionResponses()

		val checklist = ChecklistSubmit(questionResponses, issuesForQuestions, vehicleId)

		val checklistSubmitted = checklistNetworkDataSource.submitChecklist(NotificationHelper.currentTimeZoneOffset(timeOffset), checklistPostMapper.toChecklistPost(checklist))
		// Any non-success result is cast to Error and returned unchanged, and local data stays
		// untouched.
		if (checklistSubmitted !is ResultType.Success<*>) {
			return checklistSubmitted as ResultType.Error
		}

		// Local checklist data and cached vehicle details are only cleared after a successful submit
		checklistDaoDataSource.clearData()
		vehicleDetailsCachePreferences.clear()
		// The Boolean is true when at least one response has issues, for example three responses
		// where one holds two issues gives true.
		return checklistSubmitted.map {
			questionResponses.any { response -> response.issues.isNotEmpty() }
		}
	}

	override suspend fun loadQuestionResponses(): List<QuestionResponse> {
		val questionIssueDao = questionIssueDaoDataSource.questionIssueDao
		// The LEFT JOIN gives one row per question/issue pair and one row with null issue columns
		// for a question that has no issues.
		val query = RoomSQLiteQuery.acquire("SELECT * FROM Question LEFT JOIN Issue ON Question.questionId = Issue.parentQuestionId", 0)
		val cancellationSignal = createCancellationSignal()
		@Suppress("UNCHECKED_CAST")
		val questionResponseList = CoroutinesRoom.execute(questionIssueDao.first as RoomDatabase, false, cancellationSignal,
				DatabaseCallable(6, questionIssueDao, query)) as List<QuestionIssuesEntity>

		var questionResponse: QuestionResponse ?= null
		// Starting at -1 makes the first row open a new response unless its questionId is itself
		// -1.
		var prevQuestionId : Int = -1
		val list = ArrayList<QuestionResponse>()

		// One row per question/issue pair; consecutive rows of the same question are merged into one response
		questionResponseList.forEach { questionIssuesEntity ->

			val currentQuestionId = questionIssuesEntity.questionId
			val currentIssueId = questionIssuesEntity.issueId

			// Only consecutive rows are grouped: rows q1/null, q2/i7, q2/i8, q3/null give q1 with
			// no issues, q2 with i7 and i8, and q3 with no issues.
			if (prevQuestionId != currentQuestionId) {
				questionResponse?.let { list.add(it) }
				// A null issueId means the joined row had no issue, so the response starts with an
				// empty issue list.
				val issues = listOfNotNull(currentIssueId?.let{checklistSubmitMapper.toIssue(questionIssuesEntity)})
				prevQuestionId = questionIssuesEntity.questionId
				questionResponse = QuestionResponse(issues, prevQuestionId, questionIssuesEntity.responseOption)
				return@forEach
			}

			if (currentIssueId != null && questionResponse != null) {
				val existingList = questionResponse!!.issues
				val newList = existingList + checklistSubmitMapper.toIssue(questionIssuesEntity)
				// QuestionResponse is rebuilt with copy and a new list instead of being changed in
				// place.
				questionResponse = questionResponse!!.copy(issues = newList)
			}

		}

		// The last response is only added here, because inside the loop a response is added only
		// when the next question begins; an empty query gives an empty list.
		questionResponse?.let { list.add(it) }


		return list
	}

	override suspend fun saveIssues(questionId: Int, issues: List<Issue>, isFirst: Boolean) {
		// The question is always recorded as not completed when its issues are saved.
		val questionIssue = QuestionRecord(questionId, false, isFirst)
		// Each entity's parentQuestionId is the questionId argument, while its issueQuestionId comes from the issue.
		val issuesg = issues.map { issue ->
			IssueEntity(
					parentQuestionId = questionId,
					issueQuestionId = issue.questionId,
					issueId = issue.issueId,
					existingIssueId = issue.existingIssueId,
					issueResponseOption = issue.responseOption,
					issueResponseText = issue.responseText,
					issueState = questionIssueMapper.issueStateMapper.toBoolean(issue.issueState),
					images = issue.images,
					clientReference = issue.clientReference)
		}

		// The question record and its issue entities are handed to the data source together in a
		// single call.
		questionIssueDaoDataSource.save(questionIssue, issuesg)
	}

	override suspend fun saveChecklistQuestion(id: Int, completed: Boolean, isFirst: Boolean) {
		val issueQuestion = QuestionRecord(id, completed, isFirst)
		val questionDao = questionIssueDaoDataSource.questionDao
		// The write runs inside a Room transaction because the second argument is true.
		CoroutinesRoom.execute(questionDao.database, true, DatabaseCallable(5, questionDao, issueQuestion))
	}

	override suspend fun deleteIssue(questionId: Int, issueId: Int) {
		val issueDao = questionIssueDaoDataSource.issueDao
		// The issue removal also runs inside a Room transaction.
		CoroutinesRoom.execute(issueDao.pairList as RoomDatabase, true, UpdateCallable(issueDao, questionId, issueId))
	}

}
