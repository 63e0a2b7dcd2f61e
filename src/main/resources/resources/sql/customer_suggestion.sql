CREATE TABLE customer_suggestion (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	site_id BIGINT,
	suggestion TEXT,
	system_version VARCHAR(500),
	equipment_version VARCHAR(500),
	network_environment VARCHAR(500),
	create_time DATETIME,
	suggestion_status INT,
	is_valid INT DEFAULT 1,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
