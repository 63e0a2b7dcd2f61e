CREATE TABLE customer_prefer (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	useful_type INT,
	up_down_type INT,
	ref_id BIGINT,
	publish_time DATETIME,
	op_ip VARCHAR(500),
	op_address VARCHAR(500),
	if_anonymous INT,
	if_header INT,
	is_valid INT DEFAULT 1,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
