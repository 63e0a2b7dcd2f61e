CREATE TABLE customer_remind (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	ref_id BIGINT,
	ref_type INT,
	resource_id BIGINT,
	resource_type INT,
	ref_name VARCHAR(500),
	ref_content TEXT,
	ref_customer_id BIGINT,
	is_valid INT DEFAULT 1,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
