/*
 * Runs one of several jobs chosen by the integer type, casting target and payload to whatever that
 * job needs. Types 0, 2, 3 and 7 read poem sentences, study records and stored JSON off the UI
 * path, then post a result task to AppExecutors.mainHandler for display. Types 1, 4, 5 and 6 write
 * fields on an activity that is still alive and redraw it. Type 8 closes a dialog and then runs a
 * callback, and type 9 fills a WordBookState from a local SQLite table. Every other type sends a
 * one-time usage report over HTTP.
 */
package app.poem.ui;
import app.pdf.SectionData;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.exec.AppExecutors;
import app.exec.GradientColors;
import app.pdf.WordBookState;
import app.poem.model.PoemItem;
import app.poem.model.PoemSentence;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.models.UserBigDataReportItemModel;
import com.health.aimanager.iwenyan.modules.poem.PoemImageryActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemMockExamActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemOpenActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemOpenHistoryActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemReciteActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemStatsActivity;
import com.health.aimanager.iwenyan.modules.poem.services.ImageryRepository;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.PoemSource;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewState;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewStatus;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;
import com.health.aimanager.iwenyan.services.NetworkConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackgroundTask implements Runnable {
	public final int type;
	public final Object target;
	public final Object payload;

	/**
	 * type 选择要执行的任务，target 为任务所属对象，payload 为附带的数据
	 */
	public BackgroundTask(Object target, int type, Object payload) {
		this.type = type;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// Each case ends in return, so none falls through; any type outside 0–9, negative values
		// included, reaches the default reporting branch.
		switch (type) {
			case 0: // 意象页：加载分组、复习状态、飞花令命中数与已访问记录
			{
			PoemImageryActivity activity = (PoemImageryActivity) target;
			String imageryName = (String) payload;
			Map<String, List<PoemSentence>> sentences = ImageryRepository.groupByImagery(activity, imageryName);

			// get study records
			List<StudyRecord> records = AppDatabase.getInstance(activity).getStudyRecordDao()
					.getRecordsByBookCode(imageryName);
			// Records are indexed word → usageId → list, with a null word or usageId filed under
			// "". For example, records (月,a), (月,a), (null,b) give {月:{a:[r1,r2]}, "":{b:[r3]}}.
			Map<String, Map<String, List<StudyRecord>>> wordUsageRecords = new HashMap<>();
			for (StudyRecord record : records) {
				String word = record.word != null ? record.word : "";
				String usageId = record.usageId != null ? record.usageId : "";

				Map<String, List<StudyRecord>> usageRecords = wordUsageRecords.get(word);
				if (usageRecords == null) {
					usageRecords = new HashMap<>();
					wordUsageRecords.put(word, usageRecords);
				}

				List<StudyRecord> records2 = usageRecords.get(usageId);
				if (records2 == null) {
					records2 = new ArrayList<>();
					usageRecords.put(usageId, records2);
				}

				records2.add(record);
			}

			// compute review states
			Calendar today = Calendar.getInstance();
			Map<String, Map<String, ReviewState>> reviewStates = new HashMap<>();
			for (Map.Entry<String, Map<String, List<StudyRecord>>> entry : wordUsageRecords
					.entrySet()) {
				Map<String, ReviewState> usageStates = new HashMap<>();
				for (Map.Entry<String, List<StudyRecord>> entry2 : entry.getValue().entrySet()) {
					ReviewState state = AppHelper.computeReviewStatus(entry2.getValue(), today);
					usageStates.put(entry2.getKey(), state);
				}
				reviewStates.put(entry.getKey(), usageStates);
			}
			// load feihua statuses
			Map<String, Integer> hitCounts = new HashMap<>();
			Set<String> allGroupNames = new HashSet<>();
			{
				// The open history is read as a list of maps from storage, under a key built from
				// the imagery name.
				List<Map<String, Object>> history = JsonUtils.readMapList(
						AppUiHelper.joinKeyIfDifferent("poem_open_history", imageryName, "gs_gz_01"));
				// Hits are collected into per-group sets after CJK filtering, so one line typed
				// twice with different punctuation counts only once.
				Map<String, Set<String>> hitPerGroup = new HashMap<>();
				for (Map<String, Object> entry : history) {
					Object mode = entry.get("mode");
					if ("feihua".equals(mode)) {
						String groupName = JsonUtils.toText(entry.get("group"));
						if (!groupName.isEmpty()) {
							List<Map<String, Object>> answers = JsonUtils
									.toMapList(entry.get("answers"));
							for (Map<String, Object> answer : answers) {
								String userAnswer = JsonUtils.toText(answer.get("user")).trim();
								// A group enters allGroupNames when any answer is non-blank,
								// whatever its status. A group with answers but no hits therefore
								// appears there but has no entry in hitCounts.
								if (!userAnswer.isEmpty()) {
									allGroupNames.add(groupName);
									Object status = answer.get("status");
									if ("hit".equals(status)) {
										String cleaned = AppUiHelper.keepCjkChars(userAnswer);
										if (!cleaned.isEmpty()) {
											Set<String> hitSet = hitPerGroup.get(groupName);
											if (hitSet == null) {
												hitSet = new HashSet<>();
												hitPerGroup.put(groupName, hitSet);
											}
											hitSet.add(cleaned);
										}
									}
								}
							}
						}
					}
				}
				for (Map.Entry<String, Set<String>> entry : hitPerGroup.entrySet()) {
					hitCounts.put(entry.getKey(), entry.getValue().size());
				}
			}

			// load visited
			Set<String> visited;
			{
				// Visited keys are stored as "imagery|item". Keeping the separator in the prefix
				// stops "月" from matching "月亮|x", and "月|春江" yields "春江".
				String prefix = imageryName + "|";
				LinkedHashSet<String> results = new LinkedHashSet<>();
				List<String> stored = JsonUtils.readStringList("poem_imagery_visited");
				for (String key : stored) {
					if (key.startsWith(prefix)) {
						results.add(key.substring(prefix.length()));
					}
				}
				visited = results;
			}
			// The sets are passed as Serializable; HashSet and LinkedHashSet both implement it, so
			// these casts hold.
			AppExecutors.mainHandler.post(new PoemSaveTask(activity, sentences, reviewStates, hitCounts,
					(java.io.Serializable) allGroupNames, (java.io.Serializable) visited, 0));
			return;
			}

			case 1: // 加载下一首诗词数据
			{
			PoemMockExamActivity activity = (PoemMockExamActivity) target;
			String poemText = (String) payload;
			// A finished or destroyed activity, or empty text, drops the result. Note that a null
			// payload would throw on isEmpty.
			if (activity.isFinishing() || activity.isDestroyed() || poemText.isEmpty()) {
				return;
			}
			// The next topic is always stored, but the page is refreshed now only once the current
			// one has been submitted.
			activity.nextTopic = poemText;
			if (activity.submitted) {
				activity.refreshContent();
			}
			return;
			}

			case 2: // 飞花令页：加载诗句、下一个意象与草稿
			{
			PoemOpenActivity activity = (PoemOpenActivity) target;
			String imageryName = (String) payload;

			// The assignment inside the call also sets activity.bookId, which the draft lookup
			// below reads back.
			List<PoemSentence> words = ImageryRepository.loadWords(activity, activity.bookId = UserSession.getInstance().getBookId());

			// 构建信息集合
			Set<String> hideSet = new HashSet<>();
			List<PoemSentence> imageryWords = new ArrayList<>();
			Set<String> usageIds = new HashSet<>();
			List<String> imageryList = new ArrayList<>();
			Set<String> imagerySet = new HashSet<>();

			for (PoemSentence word : words) {
				String cleaned = AppUiHelper.keepCjkChars(word.sentence);
				if (!cleaned.isEmpty()) {
					hideSet.add(cleaned);
				}

				// The split is on either a full-width or an ASCII semicolon. split always returns
				// at least one element, even "" for an empty sentence, so parts[0] exists.
				String[] parts = word.sentence.split("[；;]");
				String firstLine = parts[0].trim();
				cleaned = AppUiHelper.keepCjkChars(firstLine);
				if (!cleaned.isEmpty()) {
					hideSet.add(cleaned);
				}

				// The imagery list keeps first-seen order without duplicates and leaves out the
				// "主题" category, because the set's add returns false on repeats.
				if (!"主题".equals(word.category) && imagerySet.add(word.imagery)) {
					imageryList.add(word.imagery);
				}

				// Only one sentence per usageId is kept, and only when its first clause contains
				// the imagery name. An empty name matches every sentence.
				if (firstLine.contains(imageryName) && usageIds.add(word.usageId)) {
					imageryWords.add(word);
				}
			}

			// next imagery
			String nextImagery = null;
			if (!imageryList.isEmpty()) {
				// The next imagery wraps around. With [A,B,C] and name C, (2+1)%3=0 gives A. A
				// name not in the list gives indexOf −1, so the result is the first entry.
				int index = imageryList.indexOf(imageryName);
				nextImagery = imageryList.get((index + 1) % imageryList.size());
			}

			// draft lines
			String bookId = activity.bookId;
			// The draft is found under a key made from bookId and imagery name. A missing or
			// non-array value leaves draftLines empty.
			JsonElement draftValue = AppUiHelper.getJsonObject("poem_feihua_draft").get(AppUiHelper.makeKey(bookId, imageryName));
			List<String> draftLines = new ArrayList<>();
			if (draftValue != null && draftValue instanceof JsonArray) {
				JsonArray draftArray = draftValue.getAsJsonArray();
				for (JsonElement item : draftArray) {
					draftLines.add(AppUiHelper.jsonToString(item));
				}
			}

			AppExecutors.mainHandler.post(new PoemSaveTask(activity, imageryName, (HashSet) hideSet, (ArrayList) imageryWords,
					nextImagery, (ArrayList) draftLines));
			return;
			}

			case 3: // 加载指定意象的诗句
			{
			PoemOpenHistoryActivity activity = (PoemOpenHistoryActivity) target;
			String imageryName = (String) payload;
			// Sentences are grouped by activity.userId and then picked by imagery name, so
			// filtered is null when that name has no group.
			Map<String, List<PoemSentence>> allGroups = ImageryRepository.groupByImagery(activity, activity.userId);
			List<PoemSentence> filtered = allGroups.get(imageryName);
			AppExecutors.mainHandler.post(new androidx.emoji2.text.StudyTask(activity, filtered, imageryName, 19));
			return;
			}

			case 4: // 题目列表加载完成后刷新
			{
			PoemQuizActivity activity = (PoemQuizActivity) target;
			List poems = (List) payload;
			if (activity.isFinishing() || activity.isDestroyed()) {
				return;
			}
			// Stats and source groups are both rebuilt from the payload before renderBody, so the
			// page is drawn from a single list.
			activity.stats = AppUiHelper.countStats(poems);
			activity.groups = PoemSource.groupBySource(poems, Collections.emptySet());
			activity.renderBody();
			return;
			}

			case 5: // 题目列表加载完成后刷新列表
			{
			PoemQuizListActivity activity = (PoemQuizListActivity) target;
			List poems = (List) payload;
			if (activity.isFinishing() || activity.isDestroyed()) {
				return;
			}
			activity.allRecords = poems;
			activity.stats = AppUiHelper.countStats(poems);
			// The loading flag and refresh indicator are cleared first. The list container is then
			// emptied so rows from an earlier load are not kept when applyFilter runs.
			activity.loading = false;
			activity.findViewById(R.id.vRefreshing).setVisibility(View.GONE);
			activity.updateHeader();
			activity.listContainer.removeAllViews();
			activity.listContainer.setVisibility(View.GONE);
			activity.applyFilter();
			return;
			}

			case 6: // 背诵页：设置下一首诗
			{
			PoemReciteActivity activity = (PoemReciteActivity) target;
			PoemItem poem = (PoemItem) payload;
			// A null poem or a dead activity is ignored. Otherwise the poem is queued and the page
			// is redrawn only if the current recitation is finished.
			if (activity.isFinishing() || activity.isDestroyed() || poem == null) {
				return;
			}
			activity.nextPoem = poem;
			if (activity.finished) {
				activity.render();
			}
			return;
			}

			case 7: // 加载所有诗句（统计）
			{
			PoemStatsActivity activity = (PoemStatsActivity) target;
			String imageryName = (String) payload;
			// The payload is used both to load sentences and as the bookCode for study records, so
			// both come from the same book.
			List<PoemSentence> sentences = ImageryRepository.loadWords(activity, imageryName);

			// 将诗句过滤掉 usageId 重复的诗句
			Map<String, PoemSentence> uniqueSentences = new LinkedHashMap<>();
			for (PoemSentence word : sentences) {
				if (!uniqueSentences.containsKey(word.usageId)) {
					uniqueSentences.put(word.usageId, word);
				}
			}

			// 获取所有学习记录
			List<StudyRecord> records = AppDatabase.getInstance(activity).getStudyRecordDao()
					.getRecordsByBookCode(imageryName);

			// 按 usageId 分组学习记录
			Map<String, List<StudyRecord>> recordMap = new HashMap<>();
			for (StudyRecord record : records) {
				// Null usageIds are grouped under "", the same as in the imagery job.
				String usageId = record.usageId != null ? record.usageId : "";
				List<StudyRecord> group = recordMap.get(usageId);
				if (group == null) {
					group = new ArrayList<>();
					recordMap.put(usageId, group);
				}
				group.add(record);
			}

			// 统计作答次数与认识次数
			int totalAnswer = 0, known = 0;
			// Answer totals count every record whose result is known, vague or unknown, including
			// records for usageIds not loaded above. Results known, vague and skip give
			// totalAnswer 2 and known 1.
			for (StudyRecord record : records) {
				String result = record.answerResult;
				if ("known".equals(result) || "vague".equals(result) || "unknown".equals(result)) {
					totalAnswer++;
					if ("known".equals(result)) {
						known++;
					}
				}
			}

			Calendar today = Calendar.getInstance();
			List<PoemSentence> wrongList = new ArrayList<>();
			int total = uniqueSentences.size();
			int studied = 0, mastered = 0, due = 0;
			for (Map.Entry<String, PoemSentence> entry : uniqueSentences.entrySet()) {
				List<StudyRecord> rs = recordMap.get(entry.getKey());
				// Sentences with no records are still scored, using an empty list.
				if (rs == null) {
					rs = Collections.emptyList();
				}
				ReviewState state = AppHelper.computeReviewStatus(rs, today);
				if (state.isInCycle()) {
					studied++;
				}
				ReviewStatus status = state.status;
				if (status == ReviewStatus.mastered) {
					mastered++;
				}
				if (status == ReviewStatus.dueToday) {
					due++;
				}
				// A sentence counts as wrong only while it is in the review cycle and its last
				// result was vague or unknown.
				if (state.isInCycle() && ("vague".equals(state.lastResult)
						|| "unknown".equals(state.lastResult))) {
					wrongList.add(entry.getValue());
				}
			}

			AppExecutors.mainHandler.post(new StatsRenderTask(activity, total, studied, mastered,
					due, totalAnswer, known, (ArrayList) wrongList));
			return;
			}

			case 8: // 关闭对话框后执行回调
			{
			// The dialog is held in an array, so it can be set after this task is built. A null
			// entry skips dismissal, and the callback still runs afterwards.
			Dialog[] holder = (Dialog[]) target;
			Runnable callback = (Runnable) payload;
			Dialog dialog = holder[0];
			if (dialog != null) {
				dialog.dismiss();
			}
			if (callback != null) {
				callback.run();
			}
			return;
			}

			case 9: // 从本地数据库加载词书
			{
			WordBookState state = (WordBookState) target;
			Context context = (Context) payload;
			try {
				// autoLoad marks loading in progress, and filter is reused as the status or error
				// message, reset to "" at the start. The early returns sit inside try, so the
				// finally block still clears autoLoad and dispatches the callback on every exit.
				state.autoLoad = true;
				state.filter = "";
				if (state.bookCode == null || state.bookCode.isEmpty()) {
					state.filter = "缺少 bookCode 参数";
					return;
				}
				File dbFile = context.getDatabasePath("com.health.aimanager.imyword_decryptor_1010.db");
				if (!dbFile.exists()) {
					state.filter = "资产数据库未就绪";
					return;
				}
				SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null,
						SQLiteDatabase.OPEN_READONLY);
				ArrayList<Map<String, String>> rows = new ArrayList<>();
				// bookCode is bound as a query argument. Each row becomes a map keyed by column
				// name in SELECT order, with values read as strings.
				Cursor cursor = db.rawQuery(
						"SELECT word, usageOrder, usageTotal, pos, meaning, classicSentence, modernTranslation, sourceTitle, gradeUnit, tag, extraExamples FROM WordDetailImyword WHERE bookCode = ? ORDER BY id",
						new String[]{state.bookCode});
				try {
					while (cursor.moveToNext()) {
						Map<String, String> row = new LinkedHashMap<>();
						for (int i = 0; i < cursor.getColumnCount(); i++) {
							row.put(cursor.getColumnName(i), cursor.getString(i));
						}
						rows.add(row);
					}
				} finally {
					cursor.close();
				}
				db.close();

				List<SectionData> groups = WordBookState.buildWordGroups(rows);
				// Items are replaced only after every row has been read. If an exception occurs
				// first, the previous items stay and filter carries the exception text.
				state.items.clear();
				state.items.addAll(groups);

			} catch (Exception e) {
				state.filter = "加载失败：" + e;
			} finally {
				state.autoLoad = false;
				state.dispatchCallback();
			}
			return;
			}

			default: {
			UserBigDataReportItemModel data = (UserBigDataReportItemModel) payload;
			JsonObject result = null;

			// 上报用户大数据
			OkHttpClient client = NetworkConfig.httpClient;

			String vipId = GradientColors.vipId;
			// The report is sent only when a vipId is present and the saved isMyNewUser flag is
			// not "1".
			if (vipId != null && !vipId.isEmpty()) {
				String flag = AppUiHelper.getString2("isMyNewUser", null);
				if (flag == null || !flag.equals("1")) {
					// 创建新的表单数据用于上报
					UserBigDataReportItemModel reportData = new UserBigDataReportItemModel();
					reportData.id = 0;
					reportData.aName = "13";
					reportData.pName = "2";
					reportData.verName = GradientColors.versionName; // 应用版本名称
					reportData.verCode = GradientColors.versionCode; // 应用版本号
					reportData.channel = "huawei"; // 渠道
					reportData.idfv = GradientColors.idfv;
					reportData.vipid = GradientColors.vipId;
					reportData.deviceModel = GradientColors.deviceModel; // 设备型号
					reportData.systemVer = GradientColors.systemVersion; // 系统版本

					reportData.codingKey = data.codingKey;
					reportData.codingStr = data.codingStr;
					reportData.codingContent = data.codingContent;
					reportData.codingKey1 = data.codingKey1;
					reportData.codingKey2 = data.codingKey2;
					reportData.codingStr1 = data.codingStr1;
					reportData.codingStr2 = data.codingStr2;
					reportData.codingContent1 = data.codingContent1;
					reportData.codingContent2 = data.codingContent2;
					reportData.bigdata3 = data.bigdata3;
					reportData.bigdata4 = data.bigdata4;
					reportData.bigdata5 = data.bigdata5;

					JsonObject json = new JsonObject();
					json.addProperty("aName", reportData.aName);
					json.addProperty("actionTime", reportData.actionTime);
					json.addProperty("bigdata1", reportData.bigdata1);
					json.addProperty("bigdata2", reportData.bigdata2);
					json.addProperty("bigdata3", reportData.bigdata3);
					json.addProperty("bigdata4", reportData.bigdata4);
					json.addProperty("bigdata5", reportData.bigdata5);
					json.addProperty("channel", reportData.channel);
					json.addProperty("codingContent", reportData.codingContent);
					json.addProperty("codingContent1", reportData.codingContent1);
					json.addProperty("codingContent2", reportData.codingContent2);
					json.addProperty("codingKey", reportData.codingKey);
					json.addProperty("codingKey1", reportData.codingKey1);
					json.addProperty("codingKey2", reportData.codingKey2);
					json.addProperty("codingStr", reportData.codingStr);
					json.addProperty("codingStr1", reportData.codingStr1);
					json.addProperty("codingStr2", reportData.codingStr2);
					json.addProperty("dId", reportData.dId);
					json.addProperty("deviceModel", reportData.deviceModel);
					json.addProperty("everyDayStartTime", reportData.everyDayStartTime);
					json.addProperty("firstLinkTime", reportData.firstLinkTime);
					json.addProperty("id", reportData.id);
					json.addProperty("idfa", reportData.idfa);
					json.addProperty("idfv", reportData.idfv);
					json.addProperty("iosid", reportData.iosid);
					json.addProperty("loginTime", reportData.loginTime);
					json.addProperty("nickname", reportData.nickname);
					json.addProperty("openId", reportData.openId);
					json.addProperty("pName", reportData.pName);
					json.addProperty("systemVer", reportData.systemVer);
					json.addProperty("uuid", reportData.uuid);
					json.addProperty("verCode", reportData.verCode);
					json.addProperty("verName", reportData.verName);
					json.addProperty("vipid", reportData.vipid);
					json.addProperty("wxios", reportData.wxios);

					String reqBody = json.toString();

					NetworkConfig config = new NetworkConfig();
					try {
						RequestBody body = RequestBody
								.create(reqBody, NetworkConfig.jsonMediaType);
						Request.Builder builder = new Request.Builder();
						builder.url("https://service.example/ttt/health/userBigDataReport/");
						builder.method("POST", body);
						// 添加请求头
						Map<String, String> headers = config.createSignedParams();
						for (Map.Entry<String, String> entry : headers.entrySet()) {
							builder.addHeader(entry.getKey(), entry.getValue());
						}
						client = NetworkConfig.httpClient;
						Request request = builder.build();
						JsonObject responseJson = null;
						// try-with-resources closes the response. A missing body or a reply that
						// is not a JSON object leaves result null.
						try (Response response = client.newCall(request).execute()) {
							ResponseBody rBody = response.body();
							if (rBody != null) {
								String responseText = rBody.string();
								JsonElement parsed = AppHelper.parseJson(responseText);
								responseJson = parsed instanceof JsonObject ? parsed.getAsJsonObject() : null;
							}
						}
						result = responseJson;
					} catch (Exception e) {
					}

					// Only error code 0 saves the flag, so later runs skip the report. On any
					// other code, a null result or an exception, the next run tries again.
					if (result != null) {
						int status = NetworkConfig.getErrorCode(result);
						if (status == 0) {
							AppUiHelper.saveString("isMyNewUser", "1");
						} else {
							NetworkConfig.getErrorCode(result);
						}
					}

					client = NetworkConfig.httpClient;
				}
			}
			return;
			}
		}
	}

}
