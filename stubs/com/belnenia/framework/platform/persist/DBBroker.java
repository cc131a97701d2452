/*
 * Stand-in for the maker's persistence broker (not available here): runs a statement or
 * procedure call on the caller's connection and hands back its rows as a disconnected
 * CachedRowSet. The statement is closed here; the connection never is.
 */
package com.belnenia.framework.platform.persist;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.RowSet;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

public class DBBroker {

	public static RowSet executeQuery(String sql, Object[] params, int[] types, Connection conn)
	throws SQLException, DBException {
		CallableStatement stmt = conn.prepareCall(sql);
		try {
			for (int i = 0; i < params.length; i++) {
				if (params[i] == null) {
					stmt.setNull(i + 1, types[i]);
				} else {
					stmt.setObject(i + 1, params[i], types[i]);
				}
			}
			if (!stmt.execute()) {
				throw new DBException("No result set from " + sql);
			}
			ResultSet rs = stmt.getResultSet();
			CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
			rows.populate(rs);
			return rows;
		} finally {
			stmt.close();
		}
	}
}
