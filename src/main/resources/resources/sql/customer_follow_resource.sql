CREATE TABLE customer_follow_resource (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	follow_type INT,
	ref_id BIGINT,
	ref_name VARCHAR(500),
	follow_category BIGINT,
	follow_time DATETIME,
	follow_url VARCHAR(500),
	op_ip VARCHAR(500),
	op_address VARCHAR(500),
	is_valid INT DEFAULT 1,
	is_header INT DEFAULT 0,
	sort_id INT,
	sort_ref_name VARCHAR(500),
	is_permit INT DEFAULT 0,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
