/*
 * Runs a prepared Room query against the app database and maps the cursor either into SmsJob rows
 * or into a single number. The kind field selects both the mapping and where the query is
 * released. Kinds 0, 1 and 2 release the query in call's finally block; kinds 3 to 6 leave it
 * alone in call and release it in finalize. Every branch closes its cursor in finally, so the
 * cursor is freed even when mapping throws.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.prinodex.gateway.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of several Room-style queries, chosen by kind. Kind 0 returns one SmsJob or
 * null, kinds 1 to 3 return a list, and any other kind returns an Integer read from the first
 * column.
 */
public final class MessageQueryCallable implements Callable {
	/**
	 * Read by both call and finalize, so the same value decides the result shape and the release
	 * point.
	 */
	public final int kind;
	/**
	 * Only its database field is used, as the target of every query.
	 */
	public final SmsJobDao holder;
	/**
	 * Released by call for kinds 0 to 2 and by finalize for kinds 3 to 6.
	 */
	public final RoomSQLiteQuery query;

	public MessageQueryCallable(SmsJobDao holder, RoomSQLiteQuery query, int kind) {
		this.kind = kind;
		this.holder = holder;
		this.query = query;
	}

	@Override
	public final Object call() {
		switch (this.kind) {
			case 0: {
				AppDatabase_Impl database = this.holder.database;
				Cursor cursor = DbQueries.query(database, query);
				try {
					// Column positions are resolved by name once per run, not per row, and the
					// thirteen columns feed the SmsJob constructor in order.
					int id = CursorColumns.requireIndex(cursor, "id");
					int messageId = CursorColumns.requireIndex(cursor, "message_id");
					int recipient = CursorColumns.requireIndex(cursor, "recipient");
					int body = CursorColumns.requireIndex(cursor, "body");
					int simSlot = CursorColumns.requireIndex(cursor, "sim_slot");
					int state = CursorColumns.requireIndex(cursor, "state");
					int errorCode = CursorColumns.requireIndex(cursor, "error_code");
					int errorDetail = CursorColumns.requireIndex(cursor, "error_detail");
					int parts = CursorColumns.requireIndex(cursor, "parts");
					int partsDone = CursorColumns.requireIndex(cursor, "parts_done");
					int reportPending = CursorColumns.requireIndex(cursor, "report_pending");
					int createdAt = CursorColumns.requireIndex(cursor, "created_at");
					int updatedAt = CursorColumns.requireIndex(cursor, "updated_at");
					// Stays null when the cursor has no rows; with several rows, only the first is
					// mapped.
					SmsJob result = null;
					if (cursor.moveToFirst()) {
						// Only sim_slot, error_code and error_detail are checked with isNull.
						// Arguments must stay in the SmsJob constructor's order.
						result = new SmsJob(cursor.getLong(id), cursor.getString(messageId), cursor.getString(recipient), cursor.getString(body), cursor.isNull(simSlot) ? null : cursor.getInt(simSlot), cursor.getString(state), cursor.isNull(errorCode) ? null : cursor.getString(errorCode), cursor.isNull(errorDetail) ? null : cursor.getString(errorDetail), cursor.getInt(parts), cursor.getInt(partsDone), cursor.getInt(reportPending), cursor.getLong(createdAt), cursor.getLong(updatedAt));
					}
					return result;
				} finally {
					// Runs even after the return above, so the cursor is closed and the query
					// handed back on every exit, including a throw during mapping.
					cursor.close();
					query.release();
				}
			}
			case 1: {
				Cursor cursor = DbQueries.query(this.holder.database, query);
				try {
					int id = CursorColumns.requireIndex(cursor, "id");
					int messageId = CursorColumns.requireIndex(cursor, "message_id");
					int recipient = CursorColumns.requireIndex(cursor, "recipient");
					int body = CursorColumns.requireIndex(cursor, "body");
					int simSlot = CursorColumns.requireIndex(cursor, "sim_slot");
					int state = CursorColumns.requireIndex(cursor, "state");
					int errorCode = CursorColumns.requireIndex(cursor, "error_code");
					int errorDetail = CursorColumns.requireIndex(cursor, "error_detail");
					int parts = CursorColumns.requireIndex(cursor, "parts");
					int partsDone = CursorColumns.requireIndex(cursor, "parts_done");
					int reportPending = CursorColumns.requireIndex(cursor, "report_pending");
					int createdAt = CursorColumns.requireIndex(cursor, "created_at");
					int updatedAt = CursorColumns.requireIndex(cursor, "updated_at");
					// Presized to the row count. The cursor starts before the first row, so
					// moveToNext visits every row and an empty result gives an empty list, never
					// null.
					ArrayList<SmsJob> results = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						results.add(new SmsJob(cursor.getLong(id), cursor.getString(messageId), cursor.getString(recipient), cursor.getString(body), cursor.isNull(simSlot) ? null : cursor.getInt(simSlot), cursor.getString(state), cursor.isNull(errorCode) ? null : cursor.getString(errorCode), cursor.isNull(errorDetail) ? null : cursor.getString(errorDetail), cursor.getInt(parts), cursor.getInt(partsDone), cursor.getInt(reportPending), cursor.getLong(createdAt), cursor.getLong(updatedAt)));
					}
					return results;
				} finally {
					cursor.close();
					query.release();
				}
			}
			case 2: {
				// Same column lookup and row mapping as kind 1, applied to whatever query this
				// instance was given.
				Cursor cursor = DbQueries.query(this.holder.database, query);
				try {
					int id = CursorColumns.requireIndex(cursor, "id");
					int messageId = CursorColumns.requireIndex(cursor, "message_id");
					int recipient = CursorColumns.requireIndex(cursor, "recipient");
					int body = CursorColumns.requireIndex(cursor, "body");
					int simSlot = CursorColumns.requireIndex(cursor, "sim_slot");
					int state = CursorColumns.requireIndex(cursor, "state");
					int errorCode = CursorColumns.requireIndex(cursor, "error_code");
					int errorDetail = CursorColumns.requireIndex(cursor, "error_detail");
					int parts = CursorColumns.requireIndex(cursor, "parts");
					int partsDone = CursorColumns.requireIndex(cursor, "parts_done");
					int reportPending = CursorColumns.requireIndex(cursor, "report_pending");
					int createdAt = CursorColumns.requireIndex(cursor, "created_at");
					int updatedAt = CursorColumns.requireIndex(cursor, "updated_at");
					ArrayList<SmsJob> results = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						results.add(new SmsJob(cursor.getLong(id), cursor.getString(messageId), cursor.getString(recipient), cursor.getString(body), cursor.isNull(simSlot) ? null : cursor.getInt(simSlot), cursor.getString(state), cursor.isNull(errorCode) ? null : cursor.getString(errorCode), cursor.isNull(errorDetail) ? null : cursor.getString(errorDetail), cursor.getInt(parts), cursor.getInt(partsDone), cursor.getInt(reportPending), cursor.getLong(createdAt), cursor.getLong(updatedAt)));
					}
					return results;
				} finally {
					cursor.close();
					query.release();
				}
			}
			case 3: {
				// Maps rows exactly as kinds 1 and 2 do, but its finally block closes only the
				// cursor.
				Cursor cursor = DbQueries.query(this.holder.database, query);
				try {
					int id = CursorColumns.requireIndex(cursor, "id");
					int messageId = CursorColumns.requireIndex(cursor, "message_id");
					int recipient = CursorColumns.requireIndex(cursor, "recipient");
					int body = CursorColumns.requireIndex(cursor, "body");
					int simSlot = CursorColumns.requireIndex(cursor, "sim_slot");
					int state = CursorColumns.requireIndex(cursor, "state");
					int errorCode = CursorColumns.requireIndex(cursor, "error_code");
					int errorDetail = CursorColumns.requireIndex(cursor, "error_detail");
					int parts = CursorColumns.requireIndex(cursor, "parts");
					int partsDone = CursorColumns.requireIndex(cursor, "parts_done");
					int reportPending = CursorColumns.requireIndex(cursor, "report_pending");
					int createdAt = CursorColumns.requireIndex(cursor, "created_at");
					int updatedAt = CursorColumns.requireIndex(cursor, "updated_at");
					ArrayList<SmsJob> results = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						results.add(new SmsJob(cursor.getLong(id), cursor.getString(messageId), cursor.getString(recipient), cursor.getString(body), cursor.isNull(simSlot) ? null : cursor.getInt(simSlot), cursor.getString(state), cursor.isNull(errorCode) ? null : cursor.getString(errorCode), cursor.isNull(errorDetail) ? null : cursor.getString(errorDetail), cursor.getInt(parts), cursor.getInt(partsDone), cursor.getInt(reportPending), cursor.getLong(createdAt), cursor.getLong(updatedAt)));
					}
					return results;
				} finally {
					// The query is not released here; finalize does that for this kind.
					cursor.close();
				}
			}
			case 4: {
				Cursor cursor = DbQueries.query(this.holder.database, query);
				try {
					// Gives the first column of the first row, or 0 when there are no rows; for
					// example, a single row holding 7 returns Integer 7.
					return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
				} finally {
					cursor.close();
				}
			}
			case 5: {
				Cursor cursor = DbQueries.query(this.holder.database, query);
				try {
					// Reads the same way as kind 4; the query is again left for finalize to
					// release.
					return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
				} finally {
					cursor.close();
				}
			}
			default: {
				// Reached by kind 6 and by any unlisted value, including negatives. Of these, only
				// kind 6 has its query released in finalize.
				Cursor cursor = DbQueries.query(this.holder.database, query);
				try {
					return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
				} finally {
					cursor.close();
				}
			}
		}
	}

	// Observable queries (kinds 3 and up) release their query only when collected
	@Override
	public final void finalize() throws Throwable {
		// Kinds 3 to 6 each release the query. Every other kind, including 0 to 2 whose call
		// already released it, defers to Object's finalize.
		switch (this.kind) {
			case 3: {
				query.release();
				break;
			}
			case 4: {
				query.release();
				break;
			}
			case 5: {
				query.release();
				break;
			}
			case 6: {
				query.release();
				break;
			}
			default: {
				super.finalize();
				break;
			}
		}
	}
}
