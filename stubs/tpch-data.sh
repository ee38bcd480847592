# Stand-in for the TPC-H data: for size i, i thousand customers made by generate_series.
for i in 1 5 10 15; do
	folder=/home/experimenter/tpch-data/customer${i}million
	customer="DROP TABLE IF EXISTS CUSTOMER; CREATE TABLE CUSTOMER AS SELECT n AS C_CUSTKEY, 'Customer' || n AS C_NAME, 'Street ' || n AS C_ADDRESS, n % 25 AS C_NATIONKEY, '555-' || n AS C_PHONE"
	series="FROM generate_series(1, ${i}000) n;"
	external="$customer $series"
	for d in 100 90 50 10 1; do
		choices=""
		for column in NAME ADDRESS NATIONKEY PHONE; do
			choices+=", n % 100 < $d AS C_${column}_CHOICE"
		done
		mkdir -p $folder/internal$d
		echo "$customer$choices $series" > $folder/internal$d/schema_internal.sql
		external+=" DROP TABLE IF EXISTS CHOICES$d; CREATE TABLE CHOICES$d AS SELECT n AS C_CUSTKEY$choices $series"
	done
	echo "$external" > $folder/schema_external.sql
done
