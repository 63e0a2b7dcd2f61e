CREATE TABLE comm_data_author (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	author_first_name VARCHAR(255),
	author_last_name VARCHAR(255),
	ref_customer_id VARCHAR(255),
	author_intro TEXT,
	sort_id INT,
	is_valid INT DEFAULT 1,
	is_recommend INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4;
