CREATE TABLE log_customer_collection (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	collection_type INT,
	ref_id BIGINT,
	ref_name VARCHAR(255),
	ref_content TEXT,
	ref_url VARCHAR(1000),
	ref_customer_id BIGINT,
	collection_time DATETIME,
	is_valid INT DEFAULT 1,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(255),
	op_ip VARCHAR(255),
	op_address VARCHAR(255),
	op_site_id INT,
	op_desc VARCHAR(1000),
	KEY idx_customer_id (customer_id)
) DEFAULT CHARSET=utf8mb4;
