/*
 * Holds PostgreSQL connection settings and opens JDBC connections with them. address follows
 * "jdbc:postgresql:", so it has the form "//host/database".
 */
package unnamed;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class PostgresqlConnect {

	public String address = "//localhost/tpch";
	public String user = "postgres";
	public String password = "postgres";

	public Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:postgresql:" + address, user, password);
	}
}
